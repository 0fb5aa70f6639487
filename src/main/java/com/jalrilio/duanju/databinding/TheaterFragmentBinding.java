/*
 * Binds the theater_fragment layout to typed fields. inflate expands the layout and hands its root
 * to bind, which looks up thirty required child views by resource ID and passes them to the
 * constructor, with the root cast to RelativeLayout. Lookups run in a fixed order and stop at the
 * first ID that cannot be found, which becomes a NullPointerException naming that ID. So a binding
 * object is built only when every view was found, and getRoot returns the same RelativeLayout the
 * fields were found under.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.StatusLayout;
import com.jalrilio.duanju.widget.UpView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;

/**
 * Holds final references to the views of one inflated theater_fragment layout, so reading a field
 * involves no view search after bind has run; instances come from inflate or bind.
 */
public final class TheaterFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view every other field was found beneath; getRoot returns
   * it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLongDramaGuide;

  @NonNull
  public final ImageView ivHistoryCover;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final AppCompatImageView ivTheaterSearchIcon;

  @NonNull
  public final LottieAnimationView lavLongDramaGuideClick;

  @NonNull
  public final LinearLayout layoutDramaContent;

  @NonNull
  public final LinearLayout layoutMovieContent;

  @NonNull
  public final LinearLayout llLongDramaGuideText;

  @NonNull
  public final FrameLayout llMediaEntry;

  @NonNull
  public final LinearLayout llMediaEntryRow;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlHistoryHistory;

  @NonNull
  public final RecyclerView rvMovieTab;

  @NonNull
  public final RecyclerView rvTheaterTab;

  @NonNull
  public final ShapeRelativeLayout srlTheaterSearch;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final ShapeTextView tvDramasEntry;

  @NonNull
  public final TextView tvHistoryName;

  @NonNull
  public final TextView tvHistoryPlay;

  @NonNull
  public final TextView tvHistorySetNum;

  @NonNull
  public final TextView tvLongDramaGuideDesc;

  @NonNull
  public final ShapeTextView tvLongDramaGuideTab;

  @NonNull
  public final TextView tvLongDramaGuideTitle;

  @NonNull
  public final ShapeTextView tvMoviesEntry;

  @NonNull
  public final UpView upview;

  @NonNull
  public final View vMediaEntryUnderline;

  @NonNull
  public final Space vTopEntrySpacer;

  @NonNull
  public final NestedViewPager vpMoviePager;

  @NonNull
  public final NestedViewPager vpTheaterPager;

  public TheaterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLongDramaGuide, @NonNull ImageView ivHistoryCover,
      @NonNull ImageView ivHistoryDelete, @NonNull AppCompatImageView ivTheaterSearchIcon,
      @NonNull LottieAnimationView lavLongDramaGuideClick, @NonNull LinearLayout layoutDramaContent,
      @NonNull LinearLayout layoutMovieContent, @NonNull LinearLayout llLongDramaGuideText,
      @NonNull FrameLayout llMediaEntry, @NonNull LinearLayout llMediaEntryRow,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlHistoryHistory,
      @NonNull RecyclerView rvMovieTab, @NonNull RecyclerView rvTheaterTab,
      @NonNull ShapeRelativeLayout srlTheaterSearch, @NonNull StatusLayout statusLayout,
      @NonNull ShapeTextView stvSearch, @NonNull ShapeTextView tvDramasEntry,
      @NonNull TextView tvHistoryName, @NonNull TextView tvHistoryPlay,
      @NonNull TextView tvHistorySetNum, @NonNull TextView tvLongDramaGuideDesc,
      @NonNull ShapeTextView tvLongDramaGuideTab, @NonNull TextView tvLongDramaGuideTitle,
      @NonNull ShapeTextView tvMoviesEntry, @NonNull UpView upview,
      @NonNull View vMediaEntryUnderline, @NonNull Space vTopEntrySpacer,
      @NonNull NestedViewPager vpMoviePager, @NonNull NestedViewPager vpTheaterPager) {
    this.rootView = rootView;
    this.flLongDramaGuide = flLongDramaGuide;
    this.ivHistoryCover = ivHistoryCover;
    this.ivHistoryDelete = ivHistoryDelete;
    this.ivTheaterSearchIcon = ivTheaterSearchIcon;
    this.lavLongDramaGuideClick = lavLongDramaGuideClick;
    this.layoutDramaContent = layoutDramaContent;
    this.layoutMovieContent = layoutMovieContent;
    this.llLongDramaGuideText = llLongDramaGuideText;
    this.llMediaEntry = llMediaEntry;
    this.llMediaEntryRow = llMediaEntryRow;
    this.llTop = llTop;
    this.rlHistoryHistory = rlHistoryHistory;
    this.rvMovieTab = rvMovieTab;
    this.rvTheaterTab = rvTheaterTab;
    this.srlTheaterSearch = srlTheaterSearch;
    this.statusLayout = statusLayout;
    this.stvSearch = stvSearch;
    this.tvDramasEntry = tvDramasEntry;
    this.tvHistoryName = tvHistoryName;
    this.tvHistoryPlay = tvHistoryPlay;
    this.tvHistorySetNum = tvHistorySetNum;
    this.tvLongDramaGuideDesc = tvLongDramaGuideDesc;
    this.tvLongDramaGuideTab = tvLongDramaGuideTab;
    this.tvLongDramaGuideTitle = tvLongDramaGuideTitle;
    this.tvMoviesEntry = tvMoviesEntry;
    this.upview = upview;
    this.vMediaEntryUnderline = vMediaEntryUnderline;
    this.vTopEntrySpacer = vTopEntrySpacer;
    this.vpMoviePager = vpMoviePager;
    this.vpTheaterPager = vpTheaterPager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which holds because bind cast the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is left detached for the caller to add.
   */
  @NonNull
  public static TheaterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheaterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // stays false here so the inflater returns the layout's own root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.theater_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child ID is missing, bind throws, and when attachToParent was true the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, but it must be a RelativeLayout: the cast at
   * construction throws ClassCastException otherwise, and that happens only after every ID lookup
   * has passed.
   */
  @NonNull
  public static TheaterFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below; only when
    // all thirty succeed does the return inside it run. The label and the String declared after
    // the block share a name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.fl_long_drama_guide;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // variable's type at this assignment, so a view of an unexpected class here fails with
      // ClassCastException instead of reading as missing.
      FrameLayout flLongDramaGuide = ViewBindings.findChildViewById(rootView, id);
      if (flLongDramaGuide == null) {
        break missingId;
      }

      id = R.id.iv_history_cover;
      ImageView ivHistoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryCover == null) {
        break missingId;
      }

      id = R.id.iv_history_delete;
      ImageView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.iv_theater_search_icon;
      AppCompatImageView ivTheaterSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTheaterSearchIcon == null) {
        break missingId;
      }

      id = R.id.lav_long_drama_guide_click;
      LottieAnimationView lavLongDramaGuideClick = ViewBindings.findChildViewById(rootView, id);
      if (lavLongDramaGuideClick == null) {
        break missingId;
      }

      id = R.id.layout_drama_content;
      LinearLayout layoutDramaContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDramaContent == null) {
        break missingId;
      }

      id = R.id.layout_movie_content;
      LinearLayout layoutMovieContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovieContent == null) {
        break missingId;
      }

      id = R.id.ll_long_drama_guide_text;
      LinearLayout llLongDramaGuideText = ViewBindings.findChildViewById(rootView, id);
      if (llLongDramaGuideText == null) {
        break missingId;
      }

      id = R.id.ll_media_entry;
      FrameLayout llMediaEntry = ViewBindings.findChildViewById(rootView, id);
      if (llMediaEntry == null) {
        break missingId;
      }

      id = R.id.ll_media_entry_row;
      LinearLayout llMediaEntryRow = ViewBindings.findChildViewById(rootView, id);
      if (llMediaEntryRow == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_history_history;
      RelativeLayout rlHistoryHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryHistory == null) {
        break missingId;
      }

      id = R.id.rv_movie_tab;
      RecyclerView rvMovieTab = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieTab == null) {
        break missingId;
      }

      id = R.id.rv_theater_tab;
      RecyclerView rvTheaterTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTheaterTab == null) {
        break missingId;
      }

      id = R.id.srl_theater_search;
      ShapeRelativeLayout srlTheaterSearch = ViewBindings.findChildViewById(rootView, id);
      if (srlTheaterSearch == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.stv_search;
      ShapeTextView stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.tv_dramas_entry;
      ShapeTextView tvDramasEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvDramasEntry == null) {
        break missingId;
      }

      id = R.id.tv_history_name;
      TextView tvHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryName == null) {
        break missingId;
      }

      id = R.id.tv_history_play;
      TextView tvHistoryPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPlay == null) {
        break missingId;
      }

      id = R.id.tv_history_set_num;
      TextView tvHistorySetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySetNum == null) {
        break missingId;
      }

      id = R.id.tv_long_drama_guide_desc;
      TextView tvLongDramaGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDramaGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_long_drama_guide_tab;
      ShapeTextView tvLongDramaGuideTab = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDramaGuideTab == null) {
        break missingId;
      }

      id = R.id.tv_long_drama_guide_title;
      TextView tvLongDramaGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDramaGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_movies_entry;
      ShapeTextView tvMoviesEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesEntry == null) {
        break missingId;
      }

      id = R.id.upview;
      UpView upview = ViewBindings.findChildViewById(rootView, id);
      if (upview == null) {
        break missingId;
      }

      id = R.id.v_media_entry_underline;
      View vMediaEntryUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vMediaEntryUnderline == null) {
        break missingId;
      }

      id = R.id.v_top_entry_spacer;
      Space vTopEntrySpacer = ViewBindings.findChildViewById(rootView, id);
      if (vTopEntrySpacer == null) {
        break missingId;
      }

      id = R.id.vp_movie_pager;
      NestedViewPager vpMoviePager = ViewBindings.findChildViewById(rootView, id);
      if (vpMoviePager == null) {
        break missingId;
      }

      id = R.id.vp_theater_pager;
      NestedViewPager vpTheaterPager = ViewBindings.findChildViewById(rootView, id);
      if (vpTheaterPager == null) {
        break missingId;
      }

      return new TheaterFragmentBinding((RelativeLayout) rootView, flLongDramaGuide, ivHistoryCover,
          ivHistoryDelete, ivTheaterSearchIcon, lavLongDramaGuideClick, layoutDramaContent,
          layoutMovieContent, llLongDramaGuideText, llMediaEntry, llMediaEntryRow, llTop,
          rlHistoryHistory, rvMovieTab, rvTheaterTab, srlTheaterSearch, statusLayout, stvSearch,
          tvDramasEntry, tvHistoryName, tvHistoryPlay, tvHistorySetNum, tvLongDramaGuideDesc,
          tvLongDramaGuideTab, tvLongDramaGuideTitle, tvMoviesEntry, upview, vMediaEntryUnderline,
          vTopEntrySpacer, vpMoviePager, vpTheaterPager);
    }
    // id still holds the ID that failed; getResourceName gives it in package:type/entry form, e.g.
    // com.jalrilio.duanju:id/tv_history_name. If tv_history_name and upview were both absent, only
    // tv_history_name is reported, because its check comes first and breaks out before upview is
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it; it
    // reports a layout whose views do not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
