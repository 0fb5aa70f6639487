/*
 * Holds typed references to the root LinearLayout of the safe_dialog layout and to three views
 * beneath it: a CountdownView, an edit field and a text view. inflate builds the tree and
 * delegates to bind. bind looks each view up by ID and either constructs the binding or throws
 * naming the first ID it could not find.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.widget.view.CountdownView;

public final class SafeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CountdownView safeCountdown;

  @NonNull
  public final AppCompatEditText safeCodeEdit;

  @NonNull
  public final AppCompatTextView safePhoneText;

  /**
   * Parameters map by position to fields of three distinct types, so a mismatched order fails to
   * compile.
   */
  public SafeDialogBinding(@NonNull LinearLayout rootView, @NonNull CountdownView safeCountdown,
      @NonNull AppCompatEditText safeCodeEdit, @NonNull AppCompatTextView safePhoneText) {
    this.rootView = rootView;
    this.safeCountdown = safeCountdown;
    this.safeCodeEdit = safeCodeEdit;
    this.safePhoneText = safePhoneText;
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
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through addView below. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.safe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cv_safe_countdown, et_safe_code, tv_safe_phone. If the first two
    // are both missing, only cv_safe_countdown is reported.
    missingId: {
      id = R.id.cv_safe_countdown;
      CountdownView safeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (safeCountdown == null) {
        break missingId;
      }

      id = R.id.et_safe_code;
      AppCompatEditText safeCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (safeCodeEdit == null) {
        break missingId;
      }

      id = R.id.tv_safe_phone;
      AppCompatTextView safePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (safePhoneText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // three children exist.
      return new SafeDialogBinding((LinearLayout) rootView, safeCountdown, safeCodeEdit,
          safePhoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
