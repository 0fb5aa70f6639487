package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

/**
 * A view binding class for the layout file {@code pop_layout_home_vod_single_download.xml}.
 *
 * <p>This class provides type-safe access to all views within the layout.</p>
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class PopLayoutHomeVodSingleDownloadBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * View for closing the dialog or layout.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * View showing the download status icon for a single movie.
   */
  @NonNull
  public final ImageView downloadStatusIcon;

  /**
   * Linear layout containing the cache look feature.
   */
  @NonNull
  public final LinearLayout cacheLookLayout;

  /**
   * Relative layout for setting the number of items.
   */
  @NonNull
  public final RelativeLayout setNumLayout;

  /**
   * Linear layout containing the download feature for a single movie.
   */
  @NonNull
  public final LinearLayout singleMovieDownloadLayout;

  /**
   * Top layout of the screen.
   */
  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Text view for showing available space for download.
   */
  @NonNull
  public final TextView availableSpaceText;

  /**
   * Text view for cache look feature.
   */
  @NonNull
  public final TextView cacheLookText;

  /**
   * Text view for setting the number of items.
   */
  @NonNull
  public final TextView setNumText;

  /**
   * Text view showing the name of a single movie.
   */
  @NonNull
  public final TextView singleMovieNameText;

  /**
   * Stores the views exactly as passed, without checking them; bind() is what guarantees each one
   * was actually found in the layout.
   */
  public PopLayoutHomeVodSingleDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView downloadStatusIcon,
      @NonNull LinearLayout cacheLookLayout, @NonNull RelativeLayout setNumLayout,
      @NonNull LinearLayout singleMovieDownloadLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView availableSpaceText, @NonNull TextView cacheLookText,
      @NonNull TextView setNumText, @NonNull TextView singleMovieNameText) {
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    this.downloadStatusIcon = downloadStatusIcon;
    this.cacheLookLayout = cacheLookLayout;
    this.setNumLayout = setNumLayout;
    this.singleMovieDownloadLayout = singleMovieDownloadLayout;
    this.topLayout = topLayout;
    this.availableSpaceText = availableSpaceText;
    this.cacheLookText = cacheLookText;
    this.setNumText = setNumText;
    this.singleMovieNameText = singleMovieNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout(), typed as View as ViewBinding requires.
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates the layout {@code pop_layout_home_vod_single_download.xml} and returns a new instance of
   * {@link PopLayoutHomeVodSingleDownloadBinding}.
   *
   * @param inflater The layout inflater.
   * @return A new instance of {@link PopLayoutHomeVodSingleDownloadBinding}.
   */
  @NonNull
  public static PopLayoutHomeVodSingleDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root. Its layout_
    // attributes are therefore dropped, and whoever adds the view must supply params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout {@code pop_layout_home_vod_single_download.xml} and returns a new instance of
   * {@link PopLayoutHomeVodSingleDownloadBinding}.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view group.
   * @param attachToParent Whether to attach the inflated view to the parent view group.
   * @return A new instance of {@link PopLayoutHomeVodSingleDownloadBinding}.
   */
  @NonNull
  public static PopLayoutHomeVodSingleDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params. Attaching
    // is done separately below, so the returned view is always this layout's root and never the
    // parent.
    View root = inflater.inflate(R.layout.pop_layout_home_vod_single_download, parent, false);
    // If attachToParent is true, parent must be non-null. Otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of {@link PopLayoutHomeVodSingleDownloadBinding}.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of {@link PopLayoutHomeVodSingleDownloadBinding}.
   */
  @NonNull
  public static PopLayoutHomeVodSingleDownloadBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a failed lookup reports exactly that view's ID.
    int id;
    // A missing view breaks out of this block straight to the throw below, and only a complete set
    // of views reaches the return. Lookups run in this fixed order, so when several views are
    // absent, only the first one here is named.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_single_movie_download_status;
      ImageView downloadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_cache_look;
      LinearLayout cacheLookLayout = ViewBindings.findChildViewById(rootView, id);
      if (cacheLookLayout == null) {
        break missingId;
      }

      id = R.id.ll_set_num;
      RelativeLayout setNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (setNumLayout == null) {
        break missingId;
      }

      id = R.id.ll_single_movie_download;
      LinearLayout singleMovieDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMovieDownloadLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_available_space;
      TextView availableSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (availableSpaceText == null) {
        break missingId;
      }

      id = R.id.tv_cache_look;
      TextView cacheLookText = ViewBindings.findChildViewById(rootView, id);
      if (cacheLookText == null) {
        break missingId;
      }

      id = R.id.tv_set_num;
      TextView setNumText = ViewBindings.findChildViewById(rootView, id);
      if (setNumText == null) {
        break missingId;
      }

      id = R.id.tv_single_movie_name;
      TextView singleMovieNameText = ViewBindings.findChildViewById(rootView, id);
      if (singleMovieNameText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here
      // rather than the missing-view exception.
      return new PopLayoutHomeVodSingleDownloadBinding((RelativeLayout) rootView, closeIcon,
          downloadStatusIcon, cacheLookLayout, setNumLayout, singleMovieDownloadLayout, topLayout,
          availableSpaceText, cacheLookText, setNumText, singleMovieNameText);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry, for example
    // com.jalrilio.duanju:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
