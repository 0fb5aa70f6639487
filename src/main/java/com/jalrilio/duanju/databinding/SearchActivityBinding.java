/*
 * Holds typed references to the root LinearLayout of the search_activity layout and to twenty
 * views found beneath it. These include containers together with the lists and inputs inside them.
 * Each view is stored as an independent final field, so nesting between them is not recorded here.
 * inflate builds the tree from the layout and passes the root to bind. bind looks up all twenty
 * IDs in sequence and either constructs the binding in one call or throws naming the first ID that
 * was absent.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.ClearableEditText;
import com.jalrilio.duanju.widget.SearchFlowLayout;
import com.jalrilio.duanju.widget.StatusLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. Both getRootLayout and getRoot return this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView bottomLayout;

  @NonNull
  public final ClearableEditText searchEdit;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView deleteHistoryImage;

  /**
   * Only this list is held as WrapRecyclerView; hotRecycler, rankingRecycler and suggestRecycler
   * are held as plain RecyclerView, so the declared type decides which API each field exposes.
   */
  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout historySection;

  @NonNull
  public final RelativeLayout hotRefreshLayout;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final RecyclerView rankingRecycler;

  @NonNull
  public final RecyclerView suggestRecycler;

  @NonNull
  public final SearchFlowLayout historyFlowLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ShapeLinearLayout requestMovieLayout;

  @NonNull
  public final ShapeLinearLayout theaterSearchLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final RelativeLayout suggestLayout;

  @NonNull
  public final TextView hotTitleText;

  @NonNull
  public final ShapeTextView searchButton;

  /**
   * All twenty-one views are stored by position. Several parameters share a type: three
   * LinearLayout including the root, four RelativeLayout, three RecyclerView and two
   * ShapeLinearLayout. Reordering arguments among those still compiles but binds fields to the
   * wrong views.
   */
  public SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ScrollView bottomLayout,
      @NonNull ClearableEditText searchEdit, @NonNull LinearLayout historyLayout,
      @NonNull ImageView deleteHistoryImage, @NonNull WrapRecyclerView recyclerView,
      @NonNull LinearLayout resultLayout, @NonNull RelativeLayout backLayout,
      @NonNull RelativeLayout historySection, @NonNull RelativeLayout hotRefreshLayout,
      @NonNull RecyclerView hotRecycler, @NonNull RecyclerView rankingRecycler,
      @NonNull RecyclerView suggestRecycler, @NonNull SearchFlowLayout historyFlowLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull ShapeLinearLayout requestMovieLayout,
      @NonNull ShapeLinearLayout theaterSearchLayout, @NonNull StatusLayout statusLayout,
      @NonNull RelativeLayout suggestLayout, @NonNull TextView hotTitleText,
      @NonNull ShapeTextView searchButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.searchEdit = searchEdit;
    this.historyLayout = historyLayout;
    this.deleteHistoryImage = deleteHistoryImage;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.backLayout = backLayout;
    this.historySection = historySection;
    this.hotRefreshLayout = hotRefreshLayout;
    this.hotRecycler = hotRecycler;
    this.rankingRecycler = rankingRecycler;
    this.suggestRecycler = suggestRecycler;
    this.historyFlowLayout = historyFlowLayout;
    this.smartRefresh = smartRefresh;
    this.requestMovieLayout = requestMovieLayout;
    this.theaterSearchLayout = theaterSearchLayout;
    this.statusLayout = statusLayout;
    this.suggestLayout = suggestLayout;
    this.hotTitleText = hotTitleText;
    this.searchButton = searchButton;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers avoid a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes produce no LayoutParams until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself because attachToRoot is false; parent only
    // shapes LayoutParams. When attachToParent is true, addView attaches the root, and a null
    // parent then fails there.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of this block, so id
    // always names the first missing view. findChildViewById is generic and casts to the declared
    // type. A view that exists but has an incompatible class therefore throws ClassCastException
    // at that assignment instead of reaching the NullPointerException below.
    missingId: {
      id = R.id.bottom_layout;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. In that case
      // this first lookup fails and bottom_layout is the ID reported.
      ScrollView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView deleteHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistoryImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout historySection = ViewBindings.findChildViewById(rootView, id);
      if (historySection == null) {
        break missingId;
      }

      id = R.id.rl_refreshhot;
      RelativeLayout hotRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotRefreshLayout == null) {
        break missingId;
      }

      // Traced example: if rv_hot is absent, id already equals R.id.rv_hot when this lookup
      // returns null. The break leaves the block, and rv_ranking through tv_search are never
      // searched.
      id = R.id.rv_hot;
      RecyclerView hotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRecycler == null) {
        break missingId;
      }

      id = R.id.rv_ranking;
      RecyclerView rankingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rankingRecycler == null) {
        break missingId;
      }

      id = R.id.rv_suggest;
      RecyclerView suggestRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestRecycler == null) {
        break missingId;
      }

      id = R.id.search_history_flow_layout;
      SearchFlowLayout historyFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyFlowLayout == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.srl_request_movie;
      ShapeLinearLayout requestMovieLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestMovieLayout == null) {
        break missingId;
      }

      id = R.id.srl_theater_search;
      ShapeLinearLayout theaterSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (theaterSearchLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.suggest_layout;
      RelativeLayout suggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestLayout == null) {
        break missingId;
      }

      id = R.id.tv_Hot;
      TextView hotTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SearchActivityBinding((LinearLayout) rootView, bottomLayout, searchEdit,
          historyLayout, deleteHistoryImage, recyclerView, resultLayout, backLayout, historySection,
          hotRefreshLayout, hotRecycler, rankingRecycler, suggestRecycler, historyFlowLayout,
          smartRefresh, requestMovieLayout, theaterSearchLayout, statusLayout, suggestLayout,
          hotTitleText, searchButton);
    }
    // getResourceName returns package:type/entry. For the rv_hot example above, the message ends
    // with ":id/rv_hot" after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
