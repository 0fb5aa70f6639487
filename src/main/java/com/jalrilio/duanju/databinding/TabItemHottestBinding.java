/*
 * Binds the tab_item_hottest layout, a RelativeLayout root with a single ShapeTextView title, to
 * typed fields. inflate builds the tree and passes its root to bind, which finds the title or
 * throws.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.view.ShapeTextView;

public final class TabItemHottestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView titleView;

  public TabItemHottestBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView titleView) {
    this.rootView = rootView;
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
  public static TabItemHottestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemHottestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent, if any, only shapes the root's layout params.
    // Attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_hottest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemHottestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_hottest_title;
      ShapeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This line is reached only when the title was found. The root is then cast to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new TabItemHottestBinding((RelativeLayout) rootView, titleView);
    }
    // Converts the failed id into its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
