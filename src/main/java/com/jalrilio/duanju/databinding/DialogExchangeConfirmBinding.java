/*
 * Wraps the dialog_exchange_confirm layout in a binding with seven required child views plus a
 * LinearLayout root. The inflate overloads create the tree and forward to bind. bind fetches each
 * child in declaration order, stops and throws at the first one not found, and otherwise calls the
 * constructor with every reference. Views are only collected, not configured.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class DialogExchangeConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeImageView ivClose;

  @NonNull
  public final ShapeImageView ivTopBg;

  @NonNull
  public final ShapeLinearLayout llCardBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries
   * v_placeholder_anchor.
   */
  @NonNull
  public final View vPlaceholderAnchor;

  @NonNull
  public final ShapeView vTopPlaceholder;

  public DialogExchangeConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnConfirm, @NonNull ShapeImageView ivClose,
      @NonNull ShapeImageView ivTopBg, @NonNull ShapeLinearLayout llCardBg, @NonNull TextView tvTitle,
      @NonNull View vPlaceholderAnchor, @NonNull ShapeView vTopPlaceholder) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.llCardBg = llCardBg;
    this.tvTitle = tvTitle;
    this.vPlaceholderAnchor = vPlaceholderAnchor;
    this.vTopPlaceholder = vTopPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, which bind needs; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.dialog_exchange_confirm, parent, false);
    // Requires a parent when true; a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // Each lookup returns an unchecked generic result. A view with this id but another class
      // fails with a ClassCastException on assignment, not with the missing-view error.
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Ids such as iv_close also appear in other layouts, but the search covers only rootView's
      // own tree, so those never match here.
      id = R.id.iv_close;
      ShapeImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ShapeImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_card_bg;
      ShapeLinearLayout llCardBg = ViewBindings.findChildViewById(rootView, id);
      if (llCardBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_placeholder_anchor;
      View vPlaceholderAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholderAnchor == null) {
        break missingId;
      }

      id = R.id.v_top_placeholder;
      ShapeView vTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vTopPlaceholder == null) {
        break missingId;
      }

      return new DialogExchangeConfirmBinding((LinearLayout) rootView, btnConfirm, ivClose, ivTopBg,
          llCardBg, tvTitle, vPlaceholderAnchor, vTopPlaceholder);
    }
    // Seven checks mean seven possible messages. If only v_top_placeholder is missing, all six
    // earlier lookups run before the break and the message names v_top_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
