/*
 * Gives typed access to the views of the dg_pay_failed layout. inflate creates the tree and
 * delegates to bind, which checks five children by id in a fixed order and passes them, with the
 * root, to the constructor. The first missing child ends the checks with a NullPointerException,
 * so later children are never looked up.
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

public final class DgPayFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Not found by id: bind assigns the root itself, so this is the same object as rootView and can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView requeryText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public DgPayFailedBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView feedbackText,
      @NonNull TextView requeryText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.feedbackText = feedbackText;
    this.requeryText = requeryText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgPayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to addView so that
    // inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dg_pay_failed, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgPayFailedBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The cast sits between lookups. If iv_close is found but the root is not a LinearLayout, a
      // ClassCastException is thrown before any text view is checked; if iv_close is missing, the
      // break comes first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tv_requery;
      TextView requeryText = ViewBindings.findChildViewById(rootView, id);
      if (requeryText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DgPayFailedBinding((LinearLayout) rootView, closeImage, contentLayout, feedbackText,
          requeryText, subtitleText, titleText);
    }
    // id holds the last value set before the break. With tv_feedback and tv_title both missing,
    // tv_feedback is checked first, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
