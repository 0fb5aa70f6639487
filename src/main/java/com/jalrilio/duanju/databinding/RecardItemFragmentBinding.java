package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.StatusLayout;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding class for the {@code recard_item_fragment.xml} layout.
 */
public final class RecardItemFragmentBinding implements ViewBinding {

  /**
   * The root status layout of the file.
   */
  @NonNull
  public final StatusLayout rootLayout;

  /**
   * Recycler view to display the list.
   */
  @NonNull
  public final WrapRecyclerView recyclerView;

  /**
   * Smart refresh layout for the list, to support pull-to-refresh functionality.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Status layout to display different status states; the same view as the root.
   */
  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Constructor for {@code RecardItemFragmentBinding}.
   *
   * @param rootView Root status layout of the file.
   * @param recyclerView Recycler view to display the list.
   * @param smartRefreshLayout Smart refresh layout for the list.
   * @param statusLayout Status layout to display different status states.
   */
  public RecardItemFragmentBinding(@NonNull StatusLayout rootView,
      @NonNull WrapRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StatusLayout statusLayout) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusLayout = statusLayout;
  }

  /**
   * Get the root view of the layout.
   *
   * @return The root status layout of the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Get the root status layout of the layout.
   *
   * @return The root status layout of the layout.
   */
  @NonNull
  public StatusLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflate the layout using the provided layout inflater.
   *
   * @param inflater Layout inflater instance.
   * @return Binding instance.
   */
  @NonNull
  public static RecardItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static RecardItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is handled below, so the returned view is
    // always the StatusLayout root.
    View root = inflater.inflate(R.layout.recard_item_fragment, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout view to a {@code RecardItemFragmentBinding} instance.
   *
   * @param rootView Root view of the layout.
   * @return Binding instance.
   */
  @NonNull
  public static RecardItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves this block for the throw, with id naming it. recycler_view is looked
    // up before smart_refresh, so it is reported first if both are absent.
    missingId: {
      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // statusLayout is the root itself rather than a looked-up child, so it cannot be missing. No
      // break follows this line.
      StatusLayout statusLayout = (StatusLayout) rootView;

      // rootLayout and statusLayout are the same object. If the root is not a StatusLayout, these
      // casts throw ClassCastException instead of the missing-view exception.
      return new RecardItemFragmentBinding((StatusLayout) rootView, recyclerView, smartRefreshLayout,
          statusLayout);
    }
    // Turns the numeric ID into a readable name such as com.jalrilio.duanju:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
