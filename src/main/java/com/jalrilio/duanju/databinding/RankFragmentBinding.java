package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.StatusLayout;
import com.hjq.widget.layout.NestedViewPager;

/**
 * Binding class for the {@code rank_fragment.xml} layout.
 */
public final class RankFragmentBinding implements ViewBinding {

  /**
   * The root status layout of the file.
   */
  @NonNull
  public final StatusLayout rootLayout;

  /**
   * Recycler view to display the tab of the home.
   */
  @NonNull
  public final RecyclerView homeTabRecycler;

  /**
   * Status layout to display different status states; the same view as the root.
   */
  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Nested view pager to implement the paging function of the home.
   */
  @NonNull
  public final NestedViewPager homePager;

  /**
   * Constructor for {@code RankFragmentBinding}.
   *
   * @param rootView Root status layout of the file.
   * @param homeTabRecycler Recycler view to display the tab of the home.
   * @param statusLayout Status layout to display different status states.
   * @param homePager Nested view pager to implement the paging function of the home.
   */
  public RankFragmentBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView homeTabRecycler, @NonNull StatusLayout statusLayout,
      @NonNull NestedViewPager homePager) {
    this.rootLayout = rootView;
    this.homeTabRecycler = homeTabRecycler;
    this.statusLayout = statusLayout;
    this.homePager = homePager;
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
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout using the provided layout inflater and specify whether it should be attached to the parent layout.
   *
   * @param inflater Layout inflater instance.
   * @param parent Parent layout instance. Pass {@code null} if not needed.
   * @param attachToParent Flag indicating whether the layout should be attached to the parent layout.
   * @return Binding instance.
   */
  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below, so the returned view is
    // always the StatusLayout root.
    View root = inflater.inflate(R.layout.rank_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout view to a {@code RankFragmentBinding} instance.
   *
   * @param rootView Root view of the layout.
   * @return Binding instance.
   */
  @NonNull
  public static RankFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw below, with id naming it. rv_home_tab is checked before
    // vp_home_pager, so it is reported first if both are absent.
    missingId: {
      id = R.id.rv_home_tab;
      RecyclerView homeTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeTabRecycler == null) {
        break missingId;
      }

      // statusLayout is the root itself, not a looked-up child, so it can never be missing. No
      // break follows this line.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.vp_home_pager;
      NestedViewPager homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      // rootLayout and statusLayout end up as the same object. If the root is not a StatusLayout,
      // the casts throw ClassCastException.
      return new RankFragmentBinding((StatusLayout) rootView, homeTabRecycler, statusLayout,
          homePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
