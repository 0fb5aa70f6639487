/*
 * Binds the dg_task_daily_signin layout, whose root must be a ConstraintLayout, to typed fields.
 * inflate produces the tree and bind collects five children by id. It sets nothing on the views,
 * so the RecyclerView's adapter and any listeners are left to callers. A child absent from the
 * tree makes bind throw instead of returning.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DgTaskDailySigninBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnSignIn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHandAnim;

  /**
   * Only referenced here; bind assigns no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final ShapeRelativeLayout srlCon;

  public DgTaskDailySigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnSignIn, @NonNull ImageView ivClose, @NonNull ImageView ivHandAnim,
      @NonNull RecyclerView rvSignIn, @NonNull ShapeRelativeLayout srlCon) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.ivClose = ivClose;
    this.ivHandAnim = ivHandAnim;
    this.rvSignIn = rvSignIn;
    this.srlCon = srlCon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgTaskDailySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgTaskDailySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent. The
    // parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.dg_task_daily_signin, parent, false);
    // Needs a non-null parent when true; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgTaskDailySigninBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_sign_in;
      ShapeTextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hand_anim;
      ImageView ivHandAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivHandAnim == null) {
        break missingId;
      }

      id = R.id.rv_sign_in;
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.srl_con;
      ShapeRelativeLayout srlCon = ViewBindings.findChildViewById(rootView, id);
      if (srlCon == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before any ClassCastException.
      return new DgTaskDailySigninBinding((ConstraintLayout) rootView, btnSignIn, ivClose,
          ivHandAnim, rvSignIn, srlCon);
    }
    // Checks run from btn_sign_in to srl_con, so if iv_close and srl_con are both absent, iv_close
    // is the id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
