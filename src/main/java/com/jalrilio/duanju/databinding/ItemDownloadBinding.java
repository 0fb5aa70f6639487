/*
 * Gives typed access to the views of the item_download layout: a LinearLayout root holding
 * TextViews, an AppCompatCheckBox, an ImageView and a ProgressBar. Both inflate overloads end in
 * bind, which can also be given a view inflated elsewhere. bind looks up the eight children by id
 * in fixed order and throws on the first one missing, then casts the root while constructing, so
 * every field of a returned binding is set and final.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as TextView, so whatever view carries btn_action must be a TextView or a subclass of
   * it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  public ItemDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView ivThumbnail,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress, @NonNull TextView tvSpeed,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.checkbox = checkbox;
    this.ivThumbnail = ivThumbnail;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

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
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so inflate returns the item root instead of the parent, and
    // bind can cast it. A true flag requires a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so leaving this labeled block early keeps the id of the first
    // missing view. The order is btn_action, checkbox, iv_thumbnail, progress_bar, tv_progress,
    // tv_speed, tv_status, tv_title.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a wrong root type shows up here as
      // ClassCastException and never masks a missing child.
      return new ItemDownloadBinding((LinearLayout) rootView, btnAction, checkbox, ivThumbnail,
          progressBar, tvProgress, tvSpeed, tvStatus, tvTitle);
    }
    // Converts the id into its resource name for the exception text. A layout missing progress_bar
    // and tv_status names only progress_bar, as it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
