/*
 * Binds the tag_request_movie layout, whose root is itself a ShapeTextView, so bind needs no child
 * lookup and only casts the root.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrilio.duanju.R;
import com.hjq.shape.view.ShapeTextView;

public final class TagRequestMovieBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  /**
   * Holds the same object as rootView, because the layout has no separate title child.
   */
  @NonNull
  public final ShapeTextView titleView;

  public TagRequestMovieBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @NonNull
  public ShapeTextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagRequestMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagRequestMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.tag_request_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagRequestMovieBinding bind(@NonNull View rootView) {
    // An explicit check, since no child lookup would otherwise expose a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShapeTextView. The cast view is passed
    // as both constructor arguments.
    ShapeTextView titleView = (ShapeTextView) rootView;

    return new TagRequestMovieBinding((ShapeTextView) rootView, titleView);
  }
}
