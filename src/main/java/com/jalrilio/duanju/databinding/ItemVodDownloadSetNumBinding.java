/*
 * Binds the item_vod_download_set_num layout: a RelativeLayout root with one ImageView and one
 * TextView child. inflate creates the layout and forwards it to bind, which finds both children or
 * throws.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class ItemVodDownloadSetNumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivIsLock;

  @NonNull
  public final TextView tvSetNum;

  /**
   * Stores the views unchecked; only bind guarantees they are non-null.
   */
  public ItemVodDownloadSetNumBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivIsLock, @NonNull TextView tvSetNum) {
    this.rootLayout = rootLayout;
    this.ivIsLock = ivIsLock;
    this.tvSetNum = tvSetNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVodDownloadSetNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the layout root itself reaches bind. When attachToParent is true
   * the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ItemVodDownloadSetNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vod_download_set_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_is_lock is checked before tv_set_num, so if both are missing the exception names
   * iv_is_lock. rootView must be a RelativeLayout for the cast to succeed.
   */
  @NonNull
  public static ItemVodDownloadSetNumBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_is_lock;
      ImageView ivIsLock = ViewBindings.findChildViewById(rootView, id);
      if (ivIsLock == null) {
        break missingId;
      }

      id = R.id.tv_set_num;
      TextView tvSetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNum == null) {
        break missingId;
      }

      return new ItemVodDownloadSetNumBinding((RelativeLayout) rootView, ivIsLock, tvSetNum);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
