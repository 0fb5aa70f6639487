/*
 * Binds the video_player_view_cache layout, whose root is a ConstraintLayout, to ten typed views:
 * a media3 PlayerView, a play/pause image, a loading image, a seek bar, a time layout with current
 * and total time texts, and an error panel with text and a retry button. inflate builds the tree
 * and passes its root to bind, which resolves each view by id in a fixed order and throws on the
 * first one missing. Fields are final, so a binding always refers to the views of the one root it
 * was built from.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class VideoPlayerViewCacheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView playLoadingImage;

  @NonNull
  public final ImageView playPauseImage;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Filled from the id playerViewCache, not playerView, so the layout must use that id for bind to
   * find its player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Stores the given views without checks; only bind guarantees that each was found in the layout,
   * so direct callers must supply non-null views themselves.
   */
  public VideoPlayerViewCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button retryButton, @NonNull LinearLayout errorLayout,
      @NonNull ImageView playLoadingImage, @NonNull ImageView playPauseImage,
      @NonNull LinearLayout timeLayout, @NonNull PlayerView playerView, @NonNull SeekBar seekBar,
      @NonNull TextView currentTimeText, @NonNull TextView errorText,
      @NonNull TextView totalTimeText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.errorLayout = errorLayout;
    this.playLoadingImage = playLoadingImage;
    this.playPauseImage = playPauseImage;
    this.timeLayout = timeLayout;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.errorText = errorText;
    this.totalTimeText = totalTimeText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerViewCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerViewCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.video_player_view_cache, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerViewCacheBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found, and
    // the lookups after it are skipped.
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

      id = R.id.ivPlayLoading;
      ImageView playLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (playLoadingImage == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView playPauseImage = ViewBindings.findChildViewById(rootView, id);
      if (playPauseImage == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.playerViewCache;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      // Reached only when all ten lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new VideoPlayerViewCacheBinding((ConstraintLayout) rootView, retryButton, errorLayout,
          playLoadingImage, playPauseImage, timeLayout, playerView, seekBar, currentTimeText,
          errorText, totalTimeText);
    }
    // For example, if ivPlayPause is absent, the three lookups before it succeed, id still holds
    // R.id.ivPlayPause, and the message ends with the resource name id/ivPlayPause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
