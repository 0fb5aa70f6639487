/*
 * Wraps one inflated download-series row so callers reach its checkbox, thumbnail and three text
 * views through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which finds every child by id and either builds the binding or throws, naming the first
 * child it could not find. The fields are set once in the constructor and never reassigned, so a
 * binding stays tied to the view tree it was built from.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class ItemDownloadSeriesDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  public ItemDownloadSeriesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView thumbnail,
      @NonNull TextView progress, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.thumbnail = thumbnail;
    this.progress = progress;
    this.status = status;
    this.title = title;
  }

  /**
   * Returns the same object as getRoot, typed as the layout's LinearLayout so callers need no
   * cast.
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
  public static ItemDownloadSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while false
    // keeps the root detached so only attachToParent decides attachment.
    View root = inflater.inflate(R.layout.item_download_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadSeriesDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed: if
    // iv_thumbnail is absent, checkbox was already found and the message names iv_thumbnail.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemDownloadSeriesDetailBinding((LinearLayout) rootView, checkbox, thumbnail,
          progress, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
