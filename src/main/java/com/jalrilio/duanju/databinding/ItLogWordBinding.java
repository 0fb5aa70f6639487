/*
 * Wraps the it_log_word layout, a single TextView root that is exposed both as rootView and as
 * logText.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrilio.duanju.R;

public final class ItLogWordBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView logText;

  public ItLogWordBinding(@NonNull TextView rootView, @NonNull TextView logText) {
    this.rootView = rootView;
    this.logText = logText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItLogWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItLogWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the TextView itself. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.it_log_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItLogWordBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: logText is the root cast to TextView. Both fields refer to one view,
    // and a root of a different type throws ClassCastException.
    TextView logText = (TextView) rootView;

    return new ItLogWordBinding((TextView) rootView, logText);
  }
}
