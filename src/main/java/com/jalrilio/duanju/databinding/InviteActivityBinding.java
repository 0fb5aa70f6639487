/*
 * Holds the views of the invite_activity layout under a LinearLayout root: an invite button, a
 * QR-code frame and image, and several text views. inflate builds the tree, and bind resolves the
 * seven children by id in a fixed order. bind stops at the first child that is not found and
 * throws with that id's resource name.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.view.ShapeTextView;

public final class InviteActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton apbInvite;

  @NonNull
  public final FrameLayout flQRCode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ShapeTextView tvInvitedNum;

  @NonNull
  public final TextView tvRuls;

  @NonNull
  public final TextView tvRulsTop;

  public InviteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton apbInvite, @NonNull FrameLayout flQRCode,
      @NonNull ImageView ivQrcode, @NonNull TextView tvInfo,
      @NonNull ShapeTextView tvInvitedNum, @NonNull TextView tvRuls,
      @NonNull TextView tvRulsTop) {
    this.rootView = rootView;
    this.apbInvite = apbInvite;
    this.flQRCode = flQRCode;
    this.ivQrcode = ivQrcode;
    this.tvInfo = tvInfo;
    this.tvInvitedNum = tvInvitedNum;
    this.tvRuls = tvRuls;
    this.tvRulsTop = tvRulsTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated layout. Attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.apb_invite;
      // Lookups run in declaration order, and each one sets id before searching, so the error path
      // reports exactly the view that failed.
      AppCompatButton apbInvite = ViewBindings.findChildViewById(rootView, id);
      if (apbInvite == null) {
        break missingId;
      }

      id = R.id.flQRCode;
      FrameLayout flQRCode = ViewBindings.findChildViewById(rootView, id);
      if (flQRCode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // For example, if tv_info is absent, id holds R.id.tv_info when the block is left.
      // tv_invited_num, tv_ruls and tv_ruls_top are never looked up, and the message names
      // tv_info's resource.
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_invited_num;
      ShapeTextView tvInvitedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedNum == null) {
        break missingId;
      }

      id = R.id.tv_ruls;
      TextView tvRuls = ViewBindings.findChildViewById(rootView, id);
      if (tvRuls == null) {
        break missingId;
      }

      id = R.id.tv_ruls_top;
      TextView tvRulsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRulsTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new InviteActivityBinding((LinearLayout) rootView, apbInvite, flQRCode, ivQrcode,
          tvInfo, tvInvitedNum, tvRuls, tvRulsTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
