package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding class for the {@code preview_filter_fragment.xml} layout.
 */
public final class PreviewFilterFragmentBinding implements ViewBinding {

  /**
   * The root relative layout of the file.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Recycler view to display filter preview items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Smart refresh layout to support pull-to-refresh functionality.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Status layout to display different status states.
   */
  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Constructor for {@code PreviewFilterFragmentBinding}.
   *
   * @param rootView         Root relative layout of the file.
   * @param recyclerView     Recycler view to display filter preview items.
   * @param smartRefreshLayout Smart refresh layout to support pull-to-refresh functionality.
   * @param statusLayout     Status layout to display different status states.
   */
  public PreviewFilterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StatusLayout statusLayout) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusLayout = statusLayout;
  }

  /**
   * Get the root view of the layout.
   *
   * @return The root relative layout of the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Get the root relative layout of the layout.
   *
   * @return The root relative layout of the layout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflate the layout using the provided layout inflater.
   *
   * @param inflater Layout inflater instance.
   * @return Binding instance.
   */
  @NonNull
  public static PreviewFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout using the provided layout inflater and specify whether it should be attached to the parent layout.
   *
   * @param inflater   Layout inflater instance.
   * @param parent     Parent layout instance. Pass {@code null} if not needed.
   * @param attachToParent Flag indicating whether the layout should be attached to the parent layout.
   * @return Binding instance.
   */
  @NonNull
  public static PreviewFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is handled below, so
    // the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.preview_filter_fragment, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout view to a {@code PreviewFilterFragmentBinding} instance.
   *
   * @param rootView Root view of the layout.
   * @return Binding instance.
   */
  @NonNull
  public static PreviewFilterFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a failure it still names the view that was not
    // found.
    int id;
    // Each failed lookup jumps past the return to the throw. The order recycler_view,
    // smart_refresh, status_layout decides which ID is reported when more than one is missing.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new PreviewFilterFragmentBinding((RelativeLayout) rootView, recyclerView,
          smartRefreshLayout, statusLayout);
    }
    // Produces a readable name such as com.jalrilio.duanju:id/smart_refresh for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
