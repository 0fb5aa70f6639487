/*
 * Holds typed references to the item_task_seven_day layout, which has a normal section and a
 * special shaped section, each with a coin icon and a title. It also has an extra icon and
 * description, a subtitle and a shaped mask view. inflate builds the tree and passes it to bind.
 * bind requires all ten children and throws, naming the first one missing in its lookup order, so
 * no field of a returned instance is null. The root must be a LinearLayout.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;

public final class ItemTaskSevenDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivExtraIcon;

  @NonNull
  public final ImageView ivNormalCoin;

  @NonNull
  public final ImageView ivSpecialCoin;

  /**
   * A plain LinearLayout child, unlike llSpecial, which is a ShapeLinearLayout; bind looks each
   * one up with its own type.
   */
  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final ShapeLinearLayout llSpecial;

  @NonNull
  public final TextView tvExtraDesc;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final TextView tvSpecialTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * A ShapeView rather than a plain View, so binding needs the child with id v_mask to be of that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeView vMask;

  public ItemTaskSevenDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExtraIcon,
      @NonNull ImageView ivNormalCoin, @NonNull ImageView ivSpecialCoin,
      @NonNull LinearLayout llNormal, @NonNull ShapeLinearLayout llSpecial,
      @NonNull TextView tvExtraDesc, @NonNull TextView tvNormalTitle,
      @NonNull TextView tvSpecialTitle, @NonNull TextView tvSubtitle, @NonNull ShapeView vMask) {
    this.rootView = rootView;
    this.ivExtraIcon = ivExtraIcon;
    this.ivNormalCoin = ivNormalCoin;
    this.ivSpecialCoin = ivSpecialCoin;
    this.llNormal = llNormal;
    this.llSpecial = llSpecial;
    this.tvExtraDesc = tvExtraDesc;
    this.tvNormalTitle = tvNormalTitle;
    this.tvSpecialTitle = tvSpecialTitle;
    this.tvSubtitle = tvSubtitle;
    this.vMask = vMask;
  }

  /**
   * Returns the root typed as LinearLayout; getRoot gives the same object as a View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSevenDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSevenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets layout params come from the parent while still
    // returning the item root; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_task_seven_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSevenDayBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in field order, which is alphabetical by id; if only ll_special and v_mask are
    // missing, the break happens at ll_special, so the message names ll_special.
    missingId: {
      id = R.id.iv_extra_icon;
      ImageView ivExtraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraIcon == null) {
        break missingId;
      }

      id = R.id.iv_normal_coin;
      ImageView ivNormalCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalCoin == null) {
        break missingId;
      }

      id = R.id.iv_special_coin;
      ImageView ivSpecialCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialCoin == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_special;
      // The found view is assigned to ShapeLinearLayout, so a child with this id of another class
      // fails with a ClassCastException rather than the missing-view error.
      ShapeLinearLayout llSpecial = ViewBindings.findChildViewById(rootView, id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.tv_extra_desc;
      TextView tvExtraDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDesc == null) {
        break missingId;
      }

      id = R.id.tv_normal_title;
      TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_special_title;
      TextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      ShapeView vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, only after all ten children have been found.
      return new ItemTaskSevenDayBinding((LinearLayout) rootView, ivExtraIcon, ivNormalCoin,
          ivSpecialCoin, llNormal, llSpecial, tvExtraDesc, tvNormalTitle, tvSpecialTitle,
          tvSubtitle, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
