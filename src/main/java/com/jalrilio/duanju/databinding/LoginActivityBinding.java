/*
 * Binds the login screen layout, a LinearLayout root that contains a body container, phone and
 * password inputs, a submit button and three text views. bind resolves the seven children one by
 * one in declaration order and throws for the first missing id, naming it by resource name. The
 * holder then exposes each view through a final field. Every inflate path ends in bind, so a
 * layout missing any of these ids cannot produce a binding.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SubmitButton btnLoginCommit;

  @NonNull
  public final PasswordEditText etLoginPassword;

  @NonNull
  public final ClearEditText etLoginPhone;

  @NonNull
  public final LinearLayout llLoginBody;

  @NonNull
  public final AppCompatTextView tvLoginForget;

  @NonNull
  public final AppCompatTextView tvLoginRegister;

  @NonNull
  public final AppCompatTextView tvLoginTip;

  public LoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitButton btnLoginCommit, @NonNull PasswordEditText etLoginPassword,
      @NonNull ClearEditText etLoginPhone, @NonNull LinearLayout llLoginBody,
      @NonNull AppCompatTextView tvLoginForget, @NonNull AppCompatTextView tvLoginRegister,
      @NonNull AppCompatTextView tvLoginTip) {
    this.rootView = rootView;
    this.btnLoginCommit = btnLoginCommit;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.llLoginBody = llLoginBody;
    this.tvLoginForget = tvLoginForget;
    this.tvLoginRegister = tvLoginRegister;
    this.tvLoginTip = tvLoginTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_login_commit;
      // The found view is cast to SubmitButton on assignment. An id that exists on a view of
      // another class throws ClassCastException, not the missing-view exception.
      SubmitButton btnLoginCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      PasswordEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      ClearEditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      // The body container is a descendant found by id, not the root taken by cast. So llLoginBody
      // and rootView are distinct LinearLayout objects even though they share a type.
      id = R.id.ll_login_body;
      LinearLayout llLoginBody = ViewBindings.findChildViewById(rootView, id);
      if (llLoginBody == null) {
        break missingId;
      }

      id = R.id.tv_login_forget;
      AppCompatTextView tvLoginForget = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForget == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      AppCompatTextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      AppCompatTextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      // Control reaches here only after all seven lookups succeed. The root must be a LinearLayout
      // for the cast to hold.
      return new LoginActivityBinding((LinearLayout) rootView, btnLoginCommit, etLoginPassword,
          etLoginPhone, llLoginBody, tvLoginForget, tvLoginRegister, tvLoginTip);
    }
    // Example: if the submit button and password field are present but et_login_phone is absent,
    // id is R.id.et_login_phone here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
