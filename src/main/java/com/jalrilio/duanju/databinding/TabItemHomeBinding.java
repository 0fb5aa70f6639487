/*
 * Binds the tab_item_home layout, a RelativeLayout root with an ImageView icon and a ShapeTextView
 * title, into typed fields. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up both children in turn and builds the binding. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.view.ShapeTextView;

public final class TabItemHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShapeTextView titleView;

  public TabItemHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull ShapeTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.tab_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view, and the icon is checked before the
    // title. If both are absent, the error names the icon id.
    missingId: {
      id = R.id.iv_tab_home_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_tab_home_title;
      ShapeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both children are found. Any other root type
      // throws ClassCastException here.
      return new TabItemHomeBinding((RelativeLayout) rootView, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
