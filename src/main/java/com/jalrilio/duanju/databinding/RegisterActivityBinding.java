/*
 * Holds typed references to the root LinearLayout of the register_activity layout and to six of
 * its descendants, so callers look each view up only once. An instance comes from inflate, which
 * builds the view tree and passes its root to bind, or from bind called directly on a tree already
 * built from that layout. bind resolves every child by ID and constructs the object only when all
 * of them are found. All references are final and fixed at construction.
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
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView centerMenuText;

  @NonNull
  public final SubmitButton commitButton;

  @NonNull
  public final RegexEditText answerEdit;

  @NonNull
  public final PasswordEditText passwordEdit;

  @NonNull
  public final RegexEditText phoneEdit;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments are stored by position. answerEdit and phoneEdit share the type RegexEditText, so
   * swapping them at a call site still compiles but binds the wrong view.
   */
  public RegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerMenuText, @NonNull SubmitButton commitButton,
      @NonNull RegexEditText answerEdit, @NonNull PasswordEditText passwordEdit,
      @NonNull RegexEditText phoneEdit, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.centerMenuText = centerMenuText;
    this.commitButton = commitButton;
    this.answerEdit = answerEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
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
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the layout root's layout_ attributes
    // against, so no LayoutParams are built from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams. Attaching is done by the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so the first null lookup breaks out with
    // id naming that view. Views checked after it are never looked up.
    missingId: {
      id = R.id.btn_dialog_center_menu;
      TextView centerMenuText = ViewBindings.findChildViewById(rootView, id);
      if (centerMenuText == null) {
        break missingId;
      }

      id = R.id.btn_register_commit;
      SubmitButton commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.et_register_answer;
      RegexEditText answerEdit = ViewBindings.findChildViewById(rootView, id);
      if (answerEdit == null) {
        break missingId;
      }

      id = R.id.et_register_password1;
      PasswordEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      RegexEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. It is reached only
      // after all six children were found.
      return new RegisterActivityBinding((LinearLayout) rootView, centerMenuText, commitButton,
          answerEdit, passwordEdit, phoneEdit, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
