/*
 * Holds the views of the dialog_long_drama_download_ad layout under a FrameLayout root. inflate
 * creates the tree and calls bind, which looks up, in order, an image, a progress bar, a close
 * image, a confirm button and a message text by id. It builds the binding only when all five
 * exist. Nothing is shown, hidden or set here; callers drive the progress bar and texts through
 * these fields.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogLongDramaDownloadAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLongDownloadAdTop;

  @NonNull
  public final ProgressBar pbLongDownloadAdLoading;

  /**
   * Bound as an ImageView from tv_long_download_ad_close, so the layout element with that id must
   * be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvLongDownloadAdClose;

  @NonNull
  public final ShapeTextView tvLongDownloadAdConfirm;

  @NonNull
  public final TextView tvLongDownloadAdMessage;

  public DialogLongDramaDownloadAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLongDownloadAdTop, @NonNull ProgressBar pbLongDownloadAdLoading,
      @NonNull ImageView tvLongDownloadAdClose, @NonNull ShapeTextView tvLongDownloadAdConfirm,
      @NonNull TextView tvLongDownloadAdMessage) {
    this.rootView = rootView;
    this.ivLongDownloadAdTop = ivLongDownloadAdTop;
    this.pbLongDownloadAdLoading = pbLongDownloadAdLoading;
    this.tvLongDownloadAdClose = tvLongDownloadAdClose;
    this.tvLongDownloadAdConfirm = tvLongDownloadAdConfirm;
    this.tvLongDownloadAdMessage = tvLongDownloadAdMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongDramaDownloadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongDramaDownloadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root that bind casts, not the
    // parent. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_long_drama_download_ad, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongDramaDownloadAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_long_download_ad_top;
      ImageView ivLongDownloadAdTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLongDownloadAdTop == null) {
        break missingId;
      }

      id = R.id.pb_long_download_ad_loading;
      ProgressBar pbLongDownloadAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLongDownloadAdLoading == null) {
        break missingId;
      }

      id = R.id.tv_long_download_ad_close;
      ImageView tvLongDownloadAdClose = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDownloadAdClose == null) {
        break missingId;
      }

      id = R.id.tv_long_download_ad_confirm;
      ShapeTextView tvLongDownloadAdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDownloadAdConfirm == null) {
        break missingId;
      }

      id = R.id.tv_long_download_ad_message;
      TextView tvLongDownloadAdMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDownloadAdMessage == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup has succeeded, so missing children are
      // always reported first.
      return new DialogLongDramaDownloadAdBinding((FrameLayout) rootView, ivLongDownloadAdTop,
          pbLongDownloadAdLoading, tvLongDownloadAdClose, tvLongDownloadAdConfirm,
          tvLongDownloadAdMessage);
    }
    // id is left at the failing lookup's value. If pb_long_download_ad_loading is absent, the top
    // image has already been found and the message names the progress bar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
