/*
 * Holds typed references to the item_task_watch_redpacket layout, a ConstraintLayout that contains
 * these views: a red packet container and image, a dot image, coin and time texts, left and right
 * line pairs of background and progress, and two shaped views for a red dot and a mask. inflate
 * builds the tree and passes it to bind. bind requires all eleven children and throws, naming the
 * first one missing in lookup order, so a returned instance has every field set.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.view.ShapeView;

public final class ItemTaskWatchRedpacketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRedpacketContainer;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivWatchRedpacket;

  @NonNull
  public final TextView tvWatchCoin;

  @NonNull
  public final TextView tvWatchTime;

  /**
   * The four line fields are plain Views, so bind places no class requirement on them beyond being
   * a View.
   */
  @NonNull
  public final View vLineLeftBg;

  @NonNull
  public final View vLineLeftProgress;

  @NonNull
  public final View vLineRightBg;

  @NonNull
  public final View vLineRightProgress;

  /**
   * vRedDot and vRedpacketMask must be ShapeView instances; a plain View with these ids would fail
   * the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ShapeView vRedDot;

  @NonNull
  public final ShapeView vRedpacketMask;

  public ItemTaskWatchRedpacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRedpacketContainer, @NonNull ImageView ivDot,
      @NonNull ImageView ivWatchRedpacket, @NonNull TextView tvWatchCoin,
      @NonNull TextView tvWatchTime, @NonNull View vLineLeftBg, @NonNull View vLineLeftProgress,
      @NonNull View vLineRightBg, @NonNull View vLineRightProgress, @NonNull ShapeView vRedDot,
      @NonNull ShapeView vRedpacketMask) {
    this.rootView = rootView;
    this.flRedpacketContainer = flRedpacketContainer;
    this.ivDot = ivDot;
    this.ivWatchRedpacket = ivWatchRedpacket;
    this.tvWatchCoin = tvWatchCoin;
    this.tvWatchTime = tvWatchTime;
    this.vLineLeftBg = vLineLeftBg;
    this.vLineLeftProgress = vLineLeftProgress;
    this.vLineRightBg = vLineRightBg;
    this.vLineRightProgress = vLineRightProgress;
    this.vRedDot = vRedDot;
    this.vRedpacketMask = vRedpacketMask;
  }

  /**
   * Same object as getRoot, returned with its ConstraintLayout type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWatchRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskWatchRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching, so this method
    // returns the item root, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_task_watch_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWatchRedpacketBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each step sets id, looks the child up among the views under the root and breaks on null; for
    // example, if only v_line_right_bg is absent, the first seven lookups succeed and the message
    // names v_line_right_bg.
    missingId: {
      id = R.id.fl_redpacket_container;
      FrameLayout flRedpacketContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRedpacketContainer == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_watch_redpacket;
      ImageView ivWatchRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchRedpacket == null) {
        break missingId;
      }

      id = R.id.tv_watch_coin;
      TextView tvWatchCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCoin == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      id = R.id.v_line_left_bg;
      View vLineLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (vLineLeftBg == null) {
        break missingId;
      }

      id = R.id.v_line_left_progress;
      View vLineLeftProgress = ViewBindings.findChildViewById(rootView, id);
      if (vLineLeftProgress == null) {
        break missingId;
      }

      id = R.id.v_line_right_bg;
      View vLineRightBg = ViewBindings.findChildViewById(rootView, id);
      if (vLineRightBg == null) {
        break missingId;
      }

      id = R.id.v_line_right_progress;
      View vLineRightProgress = ViewBindings.findChildViewById(rootView, id);
      if (vLineRightProgress == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      ShapeView vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      id = R.id.v_redpacket_mask;
      ShapeView vRedpacketMask = ViewBindings.findChildViewById(rootView, id);
      if (vRedpacketMask == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all eleven lookups pass, so a wrong root
      // type surfaces as a ClassCastException rather than the missing-view error.
      return new ItemTaskWatchRedpacketBinding((ConstraintLayout) rootView, flRedpacketContainer,
          ivDot, ivWatchRedpacket, tvWatchCoin, tvWatchTime, vLineLeftBg, vLineLeftProgress,
          vLineRightBg, vLineRightProgress, vRedDot, vRedpacketMask);
    }
    // getResourceName yields the full package:type/name form of id, and concat appends it to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
