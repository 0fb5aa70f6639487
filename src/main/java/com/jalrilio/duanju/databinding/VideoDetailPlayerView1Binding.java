/*
 * Binds the video_detail_player_view1 layout, whose root is a RelativeLayout, to nineteen typed
 * view fields: a media3 PlayerView, a seek bar with current and total time texts, an error panel
 * with a retry button, a loading image, a join-vip panel, a heji panel with collection texts and
 * an ad-coming prompt with title and cancel texts. inflate builds the tree and passes its root to
 * bind, which finds each child by id and stops at the first one absent. The resulting holder keeps
 * final references, so the same view objects are used for the binding's whole life.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.view.ShapeTextView;

public final class VideoDetailPlayerView1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView hejiImage;

  /**
   * Filled from the id ivJoinVip but typed as LinearLayout, so the view with that id in the layout
   * must be a LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout joinVipLayout;

  @NonNull
  public final ImageView playLoadingImage;

  @NonNull
  public final LinearLayout adComingPromptLayout;

  @NonNull
  public final LinearLayout detailBotLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout hejiLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView adComingCancelText;

  /**
   * Typed as ShapeTextView rather than TextView, so the layout must declare that class for
   * tvAdComingTitle.
   */
  @NonNull
  public final ShapeTextView adComingTitleText;

  @NonNull
  public final TextView andText;

  @NonNull
  public final TextView countCollectionText;

  @NonNull
  public final TextView currentCollectionText;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Stores the given views as they are, with no checks; bind is the path that guarantees each one
   * was found, so direct callers must pass non-null views from a matching layout.
   */
  public VideoDetailPlayerView1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button retryButton, @NonNull LinearLayout errorLayout, @NonNull ImageView hejiImage,
      @NonNull LinearLayout joinVipLayout, @NonNull ImageView playLoadingImage,
      @NonNull LinearLayout adComingPromptLayout, @NonNull LinearLayout detailBotLayout,
      @NonNull LinearLayout timeLayout, @NonNull PlayerView playerView,
      @NonNull RelativeLayout hejiLayout, @NonNull SeekBar seekBar,
      @NonNull TextView adComingCancelText, @NonNull ShapeTextView adComingTitleText,
      @NonNull TextView andText, @NonNull TextView countCollectionText,
      @NonNull TextView currentCollectionText, @NonNull TextView currentTimeText,
      @NonNull TextView errorText, @NonNull TextView totalTimeText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.errorLayout = errorLayout;
    this.hejiImage = hejiImage;
    this.joinVipLayout = joinVipLayout;
    this.playLoadingImage = playLoadingImage;
    this.adComingPromptLayout = adComingPromptLayout;
    this.detailBotLayout = detailBotLayout;
    this.timeLayout = timeLayout;
    this.playerView = playerView;
    this.hejiLayout = hejiLayout;
    this.seekBar = seekBar;
    this.adComingCancelText = adComingCancelText;
    this.adComingTitleText = adComingTitleText;
    this.andText = andText;
    this.countCollectionText = countCollectionText;
    this.currentCollectionText = currentCollectionText;
    this.currentTimeText = currentTimeText;
    this.errorText = errorText;
    this.totalTimeText = totalTimeText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailPlayerView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the returned root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailPlayerView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachment is done below so bind
    // always receives the layout root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.video_detail_player_view1, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailPlayerView1Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out of this block leaves it holding the id
    // whose lookup failed; later ids in the list are never checked.
    missingId: {
      id = R.id.btnRetry;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ivHeji;
      ImageView hejiImage = ViewBindings.findChildViewById(rootView, id);
      if (hejiImage == null) {
        break missingId;
      }

      id = R.id.ivJoinVip;
      LinearLayout joinVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinVipLayout == null) {
        break missingId;
      }

      id = R.id.ivPlayLoading;
      ImageView playLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (playLoadingImage == null) {
        break missingId;
      }

      id = R.id.llAdComingPrompt;
      LinearLayout adComingPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (adComingPromptLayout == null) {
        break missingId;
      }

      id = R.id.llDetailBot;
      LinearLayout detailBotLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailBotLayout == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // This layout's player uses the id playerView, while the cache layout uses playerViewCache.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlHeji;
      RelativeLayout hejiLayout = ViewBindings.findChildViewById(rootView, id);
      if (hejiLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvAdComingCancel;
      TextView adComingCancelText = ViewBindings.findChildViewById(rootView, id);
      if (adComingCancelText == null) {
        break missingId;
      }

      id = R.id.tvAdComingTitle;
      ShapeTextView adComingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (adComingTitleText == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView andText = ViewBindings.findChildViewById(rootView, id);
      if (andText == null) {
        break missingId;
      }

      id = R.id.tvCountCollection;
      TextView countCollectionText = ViewBindings.findChildViewById(rootView, id);
      if (countCollectionText == null) {
        break missingId;
      }

      id = R.id.tvCurrentCollection;
      TextView currentCollectionText = ViewBindings.findChildViewById(rootView, id);
      if (currentCollectionText == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new VideoDetailPlayerView1Binding((RelativeLayout) rootView, retryButton, errorLayout,
          hejiImage, joinVipLayout, playLoadingImage, adComingPromptLayout, detailBotLayout,
          timeLayout, playerView, hejiLayout, seekBar, adComingCancelText, adComingTitleText,
          andText, countCollectionText, currentCollectionText, currentTimeText, errorText,
          totalTimeText);
    }
    // For example, if tvAnd is absent, the thirteen lookups before it succeed, id still holds
    // R.id.tvAnd, the five after it are skipped, and the message ends with the resource name
    // id/tvAnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
