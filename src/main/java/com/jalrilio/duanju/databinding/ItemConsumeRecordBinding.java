/*
 * Gives typed access to the views of the item_consume_record layout: a ShapeLinearLayout root with
 * an ImageView and five TextViews. Both inflate overloads end in bind, which can also take an
 * already inflated view. bind finds each child by id in a fixed order and casts the root only
 * while constructing, so a missing child is reported before the root type is checked. The six
 * child fields are final and never null once built.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemConsumeRecordBinding implements ViewBinding {
  /**
   * The item root; every other field is a descendant found by id beneath it.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  public ItemConsumeRecordBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivThumb,
      @NonNull TextView tvCoin, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvCoin = tvCoin;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself, which bind needs for its cast. Attaching happens
    // below, and only when requested; a null parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.item_consume_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching, so after a break id identifies the first missing
    // view. The order is iv_thumb, tv_coin, tv_subtitle, tv_time, tv_tip, tv_title.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups. A non-ShapeLinearLayout root with every
      // child present throws ClassCastException at this point.
      return new ItemConsumeRecordBinding((ShapeLinearLayout) rootView, ivThumb, tvCoin, tvSubtitle,
          tvTime, tvTip, tvTitle);
    }
    // Reports the resource name of the id left by the failed lookup. With tv_subtitle and tv_tip
    // both absent, the message names only tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
