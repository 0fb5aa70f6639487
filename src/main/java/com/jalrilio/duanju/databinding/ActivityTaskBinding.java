/*
 * Binds the task layout, a RelativeLayout root holding a TitleBar and a FrameLayout with id
 * fl_task_container, and exposes both as final fields. bind looks up fl_task_container first and
 * title_bar second, and builds the binding only when both are found. If one is missing, it throws
 * a NullPointerException naming the first one absent.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.bar.TitleBar;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTaskContainer;

  @NonNull
  public final TitleBar titleBar;

  public ActivityTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTaskContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flTaskContainer = flTaskContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is done below. This keeps root as the
    // layout's own RelativeLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_task_container;
      FrameLayout flTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTaskContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityTaskBinding((RelativeLayout) rootView, flTaskContainer, titleBar);
    }
    // If both views are missing, only fl_task_container is named, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
