/*
 * Holds typed references to the item_task_daily_signin_dialog layout: a checked mark, an icon, and
 * coin and day texts inside a shaped relative layout. bind looks up each required child by id and
 * throws with the resource name of the first missing one. inflate only builds the tree before
 * calling bind.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemTaskDailySigninDialogBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  /**
   * Lookups run in field order, so ivChecked is checked first; if both image views are missing,
   * the error names iv_checked.
   */
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Refers to the same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final ShapeRelativeLayout rlLayout;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDay;

  public ItemTaskDailySigninDialogBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageView ivIcon,
      @NonNull ShapeRelativeLayout rlLayout, @NonNull TextView tvCoin, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivIcon = ivIcon;
    this.rlLayout = rlLayout;
    this.tvCoin = tvCoin;
    this.tvDay = tvDay;
  }

  @NonNull
  public ShapeRelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDailySigninDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDailySigninDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below attaches when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_daily_signin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDailySigninDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself serves as rlLayout, so this cast comes before the text lookups, and a root
      // of another type fails here with a ClassCastException before tv_coin is searched.
      ShapeRelativeLayout rlLayout = (ShapeRelativeLayout) rootView;

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemTaskDailySigninDialogBinding((ShapeRelativeLayout) rootView, ivChecked, ivIcon,
          rlLayout, tvCoin, tvDay);
    }
    // Reached only through a break, with id at the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
