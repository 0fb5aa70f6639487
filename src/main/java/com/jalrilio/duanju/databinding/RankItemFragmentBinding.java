package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding class for the {@code rank_item_fragment.xml} layout.
 */
public final class RankItemFragmentBinding implements ViewBinding {

  /**
   * The root frame layout of the file.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Smart refresh layout to support pull-to-refresh functionality.
   */
  @NonNull
  public final SmartRefreshLayout statusRefreshLayout;

  /**
   * Wrap recyclerview to display a list of items.
   */
  @NonNull
  public final WrapRecyclerView statusList;

  /**
   * Constructor for {@code RankItemFragmentBinding}.
   *
   * @param rootView             Root frame layout of the file.
   * @param statusRefreshLayout  Smart refresh layout to support pull-to-refresh functionality.
   * @param statusList           Wrap recyclerview to display a list of items.
   */
  public RankItemFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout statusRefreshLayout, @NonNull WrapRecyclerView statusList) {
    // Stores the views as passed without checks; bind() is what ensures they were found in the
    // layout.
    this.rootLayout = rootView;
    this.statusRefreshLayout = statusRefreshLayout;
    this.statusList = statusList;
  }

  /**
   * Get the root view of the layout.
   *
   * @return The root frame layout of the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Get the root frame layout of the layout.
   *
   * @return The root frame layout of the layout.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflate the layout using the provided layout inflater.
   *
   * @param inflater Layout inflater instance.
   * @return Binding instance.
   */
  @NonNull
  public static RankItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params, and the caller sets
    // them when adding the view.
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
  public static RankItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so the returned view is
    // always this layout's root.
    View root = inflater.inflate(R.layout.rank_item_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout view to a {@code RankItemFragmentBinding} instance.
   *
   * @param rootView Root view of the layout.
   * @return Binding instance.
   */
  @NonNull
  public static RankItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the throw with id still naming that view. rl_status_refresh is
    // checked first, so it is reported if both views are absent.
    missingId: {
      id = R.id.rl_status_refresh;
      SmartRefreshLayout statusRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      WrapRecyclerView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new RankItemFragmentBinding((FrameLayout) rootView, statusRefreshLayout, statusList);
    }
    // Yields a readable name such as com.jalrilio.duanju:id/rv_status_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
