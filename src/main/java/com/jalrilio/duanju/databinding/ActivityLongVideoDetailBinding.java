/*
 * Wraps the long-video detail layout and exposes its FrameLayout root and 31 required child views
 * as final typed fields. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * every child id in a fixed order and calls the constructor only once all 31 are found, so it
 * never builds an instance that holds a null view. The first id that cannot be found stops binding
 * with a NullPointerException that names that resource.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.longvideo.controller.LongDramaPlayerControllerView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityLongVideoDetailBinding implements ViewBinding {
  /**
   * The root of the layout. getRoot and getRootLayout both return this same object, which is the
   * view bind was given, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each view field below is final and set once in the constructor. bind fills each one from the
   * lookup of the matching id, so the declared class must match the class the layout uses under
   * that id.
   */
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivErrorBack;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEpisodeContainer;

  @NonNull
  public final LinearLayout llEpisodeMore;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final LinearLayout llLanguageContainer;

  @NonNull
  public final LinearLayout llSeasonContainer;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llVipSubscribe;

  @NonNull
  public final NestedScrollView nsvDetailContainer;

  /**
   * This field is typed as the app's own controller view, so the layout's view under
   * player_controller_view must be that class or a subclass. Any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LongDramaPlayerControllerView playerControllerView;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlPlayerContainer;

  @NonNull
  public final RelativeLayout rlVipBanner;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final ShapeLinearLayout sllSeasonSelector;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvCurrentSeason;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEpisodeCount;

  /**
   * Both language fields use the shape library's ShapeTextView rather than plain TextView.
   * Changing either view in the layout to a plain TextView would break the typed lookup in bind.
   */
  @NonNull
  public final ShapeTextView tvLanguageDubbing;

  @NonNull
  public final ShapeTextView tvLanguageOriginal;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  public ActivityLongVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull Button btnRetry,
      @NonNull ImageView ivCollect, @NonNull ImageView ivError, @NonNull ImageView ivErrorBack,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llEpisodeContainer,
      @NonNull LinearLayout llEpisodeMore, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llIntro,
      @NonNull LinearLayout llLanguageContainer, @NonNull LinearLayout llSeasonContainer,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llVipSubscribe,
      @NonNull NestedScrollView nsvDetailContainer,
      @NonNull LongDramaPlayerControllerView playerControllerView, @NonNull RelativeLayout rlError,
      @NonNull RelativeLayout rlPlayerContainer, @NonNull RelativeLayout rlVipBanner,
      @NonNull RecyclerView rvEpisodes, @NonNull RecyclerView rvRecommendList,
      @NonNull ShapeLinearLayout sllSeasonSelector, @NonNull TextView tvCollectTitle,
      @NonNull TextView tvCurrentSeason, @NonNull TextView tvDesc, @NonNull TextView tvEpisodeCount,
      @NonNull ShapeTextView tvLanguageDubbing, @NonNull ShapeTextView tvLanguageOriginal,
      @NonNull TextView tvLanguageTitle, @NonNull TextView tvRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivCollect = ivCollect;
    this.ivError = ivError;
    this.ivErrorBack = ivErrorBack;
    this.llDownload = llDownload;
    this.llEpisodeContainer = llEpisodeContainer;
    this.llEpisodeMore = llEpisodeMore;
    this.llFavorite = llFavorite;
    this.llFeedback = llFeedback;
    this.llIntro = llIntro;
    this.llLanguageContainer = llLanguageContainer;
    this.llSeasonContainer = llSeasonContainer;
    this.llShare = llShare;
    this.llVipSubscribe = llVipSubscribe;
    this.nsvDetailContainer = nsvDetailContainer;
    this.playerControllerView = playerControllerView;
    this.rlError = rlError;
    this.rlPlayerContainer = rlPlayerContainer;
    this.rlVipBanner = rlVipBanner;
    this.rvEpisodes = rvEpisodes;
    this.rvRecommendList = rvRecommendList;
    this.sllSeasonSelector = sllSeasonSelector;
    this.tvCollectTitle = tvCollectTitle;
    this.tvCurrentSeason = tvCurrentSeason;
    this.tvDesc = tvDesc;
    this.tvEpisodeCount = tvEpisodeCount;
    this.tvLanguageDubbing = tvLanguageDubbing;
    this.tvLanguageOriginal = tvLanguageOriginal;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  /**
   * Meets the ViewBinding contract by returning the root as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout, so callers can use FrameLayout
   * members without a cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nowhere to build LayoutParams from, so the root's layout_
   * attributes are not applied and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityLongVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is given only
    // so the inflater can build the root's LayoutParams. When LayoutInflater attaches, it returns
    // the parent instead of the inflated root, so attaching separately keeps root pointing at this
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_long_video_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing, the exception comes only after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout. rootView must be a FrameLayout because the final
   * step casts it, and every id below must sit beneath it.
   */
  @NonNull
  public static ActivityLongVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the id that failed. The
    // block ends in a return, so code after it runs only through a break.
    missingId: {
      id = R.id.btn_retry;
      // findChildViewById searches the views beneath rootView but not rootView itself. Its generic
      // result is cast to the declared type here, so a view of an incompatible class under this id
      // throws ClassCastException instead of reaching the null check.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_error_back;
      ImageView ivErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorBack == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_episode_container;
      LinearLayout llEpisodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEpisodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_episode_more;
      LinearLayout llEpisodeMore = ViewBindings.findChildViewById(rootView, id);
      if (llEpisodeMore == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.ll_language_container;
      LinearLayout llLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageContainer == null) {
        break missingId;
      }

      id = R.id.ll_season_container;
      LinearLayout llSeasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeasonContainer == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_vip_subscribe;
      LinearLayout llVipSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llVipSubscribe == null) {
        break missingId;
      }

      id = R.id.nsv_detail_container;
      NestedScrollView nsvDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvDetailContainer == null) {
        break missingId;
      }

      id = R.id.player_controller_view;
      LongDramaPlayerControllerView playerControllerView = ViewBindings.findChildViewById(rootView, id);
      if (playerControllerView == null) {
        break missingId;
      }

      // This id is spelled rlError in camelCase, unlike the snake_case ids around it, so the
      // layout must use exactly that spelling for the lookup to succeed.
      id = R.id.rlError;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_player_container;
      RelativeLayout rlPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerContainer == null) {
        break missingId;
      }

      id = R.id.rl_vip_banner;
      RelativeLayout rlVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlVipBanner == null) {
        break missingId;
      }

      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.sll_season_selector;
      ShapeLinearLayout sllSeasonSelector = ViewBindings.findChildViewById(rootView, id);
      if (sllSeasonSelector == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_season;
      TextView tvCurrentSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSeason == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_episode_count;
      TextView tvEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeCount == null) {
        break missingId;
      }

      id = R.id.tv_language_dubbing;
      ShapeTextView tvLanguageDubbing = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageDubbing == null) {
        break missingId;
      }

      id = R.id.tv_language_original;
      ShapeTextView tvLanguageOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageOriginal == null) {
        break missingId;
      }

      id = R.id.tv_language_title;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 31 lookups returned non-null. The FrameLayout cast runs last, so a
      // root of another type fails with ClassCastException after every child has been found.
      return new ActivityLongVideoDetailBinding((FrameLayout) rootView, btnRetry, ivCollect,
          ivError, ivErrorBack, llDownload, llEpisodeContainer, llEpisodeMore, llFavorite,
          llFeedback, llIntro, llLanguageContainer, llSeasonContainer, llShare, llVipSubscribe,
          nsvDetailContainer, playerControllerView, rlError, rlPlayerContainer, rlVipBanner,
          rvEpisodes, rvRecommendList, sllSeasonSelector, tvCollectTitle, tvCurrentSeason, tvDesc,
          tvEpisodeCount, tvLanguageDubbing, tvLanguageOriginal, tvLanguageTitle, tvRecommend,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows the id's name, for example one ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are absent, only the first in the check order is named. For example, with
    // both iv_error and tv_title missing, the message names iv_error, because the checks stop at
    // the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
