/*
 * Holds typed references to the views of the dg_notification_permission layout. Both inflate
 * overloads build the view tree and pass it to bind, which looks up the four required children by
 * id and constructs the instance. A binding returned by bind has no null fields, since any missing
 * child aborts with a NullPointerException naming its id.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DgNotificationPermissionBinding implements ViewBinding {
  /**
   * The layout's top element. bind casts it to LinearLayout, and getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnOpenNotification;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView ivHandClick;

  @NonNull
  public final ShapeLinearLayout sllTop;

  public DgNotificationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnOpenNotification, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView ivHandClick, @NonNull ShapeLinearLayout sllTop) {
    this.rootView = rootView;
    this.btnOpenNotification = btnOpenNotification;
    this.ivClose = ivClose;
    this.ivHandClick = ivHandClick;
    this.sllTop = sllTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make inflate return the
    // parent, and bind would then search the wrong view. The parent here only supplies layout
    // params, and addView does the attaching.
    View root = inflater.inflate(R.layout.dg_notification_permission, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgNotificationPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_open_notification;
      ShapeTextView btnOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNotification == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hand_click;
      LottieAnimationView ivHandClick = ViewBindings.findChildViewById(rootView, id);
      if (ivHandClick == null) {
        break missingId;
      }

      id = R.id.sll_top;
      ShapeLinearLayout sllTop = ViewBindings.findChildViewById(rootView, id);
      if (sllTop == null) {
        break missingId;
      }

      return new DgNotificationPermissionBinding((LinearLayout) rootView, btnOpenNotification,
          ivClose, ivHandClick, sllTop);
    }
    // Only reached by a break, so id still holds the first missing child's id. If iv_close is
    // absent, for example, the message ends with its full name in the form package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
