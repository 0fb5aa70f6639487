/*
 * Wraps the input_dialog layout, whose root view is itself a RegexEditText. There are no child
 * lookups, and both fields point at the same object.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrilio.duanju.R;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  public final com.hjq.widget.view.RegexEditText rootView;

  @NonNull
  public final com.hjq.widget.view.RegexEditText inputText;

  public InputDialogBinding(@NonNull com.hjq.widget.view.RegexEditText rootView,
      @NonNull com.hjq.widget.view.RegexEditText inputText) {
    this.rootView = rootView;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public com.hjq.widget.view.RegexEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the inflated view, not the parent, is passed to bind. It is
    // added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the casts below
    // are reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // inputText and rootView refer to the same view. A root of any other type throws
    // ClassCastException.
    com.hjq.widget.view.RegexEditText inputText = (com.hjq.widget.view.RegexEditText) rootView;

    return new InputDialogBinding((com.hjq.widget.view.RegexEditText) rootView, inputText);
  }
}
