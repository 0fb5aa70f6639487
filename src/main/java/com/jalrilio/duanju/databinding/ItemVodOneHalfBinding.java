/*
 * Wraps the item_vod_one_half layout: a ShapeLinearLayout root with a FlowLayout, a thumbnail
 * ImageView and four TextViews. All six child ids also appear in ItemVodOneBinding. Both inflate
 * overloads funnel into bind, which finds the six children by id and throws, naming the first
 * absent one.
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
import com.jalrilio.duanju.widget.FlowLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemVodOneHalfBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView localText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  public ItemVodOneHalfBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView thumbImage, @NonNull TextView countText,
      @NonNull TextView localText, @NonNull TextView tagText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.thumbImage = thumbImage;
    this.countText = countText;
    this.localText = localText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  /**
   * Returns the same object as getRoot, typed as ShapeLinearLayout.
   */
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
  public static ItemVodOneHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodOneHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_vod_one_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodOneHalfBinding bind(@NonNull View rootView) {
    int id;
    // Order is flow_layout, iv_thumb, tv_count, tv_local, tv_tag, tv_title, and id always holds
    // the current search. Example: if tv_local is missing, the message names tv_local even when
    // tv_tag is missing too.
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of any other class throws ClassCastException rather
      // than the missing-id message.
      return new ItemVodOneHalfBinding((ShapeLinearLayout) rootView, flowLayout, thumbImage,
          countText, localText, tagText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
