/*
 * Wraps the it_hot_word layout, whose whole content is one TextView used as the root, so binding
 * needs no child lookups.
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

public final class ItHotWordBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItHotWordBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the TextView itself, not the parent, reaches bind. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.it_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItHotWordBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming rootView. A root that is not a TextView fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItHotWordBinding((TextView) rootView);
  }
}
