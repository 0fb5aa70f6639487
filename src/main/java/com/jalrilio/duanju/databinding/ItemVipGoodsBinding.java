/*
 * Binds the views of the item_vip_goods layout, whose root is a ConstraintLayout holding eight
 * required children, several of them shape-styled views. inflate creates the layout and passes the
 * root to bind. bind finds each child in turn, throws on the first one absent, and otherwise
 * builds the binding from the root and the found views. Fields are final, so each instance
 * describes one inflated tree.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemVipGoodsBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot, held as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeImageView ivBg;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * Bound from R.id.sll_layout; like every id in this layout it uses underscores, so field and
   * resource names differ.
   */
  @NonNull
  public final ShapeConstraintLayout sllLayout;

  @NonNull
  public final ShapeTextView stvTag;

  @NonNull
  public final ShapeTextView stvTime;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the nine views without checking them; bind is the path that ensures each is non-null.
   * Parameters follow the field order, and the three TextViews and two ShapeTextViews can be
   * swapped without a compile error.
   */
  public ItemVipGoodsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeImageView ivBg, @NonNull ImageView ivVipIcon,
      @NonNull ShapeConstraintLayout sllLayout, @NonNull ShapeTextView stvTag,
      @NonNull ShapeTextView stvTime, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivBg = ivBg;
    this.ivVipIcon = ivVipIcon;
    this.sllLayout = sllLayout;
    this.stvTag = stvTag;
    this.stvTime = stvTime;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent and leaves the result detached.
   */
  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the returned view is the layout root; adding it to parent happens
   * only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing id, in the order iv_bg through
   * tv_title. rootView must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemVipGoodsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ShapeImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.sll_layout;
      ShapeConstraintLayout sllLayout = ViewBindings.findChildViewById(rootView, id);
      if (sllLayout == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      ShapeTextView stvTag = ViewBindings.findChildViewById(rootView, id);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.stv_time;
      ShapeTextView stvTime = ViewBindings.findChildViewById(rootView, id);
      if (stvTime == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVipGoodsBinding((ConstraintLayout) rootView, ivBg, ivVipIcon, sllLayout,
          stvTag, stvTime, tvOriginalPrice, tvPrice, tvTitle);
    }
    // id is still set to the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
