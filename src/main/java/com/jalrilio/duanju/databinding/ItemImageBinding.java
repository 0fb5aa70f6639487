/*
 * View binding for the item_image layout. inflate builds the layout and passes its root to bind.
 * bind looks up the cover image and the player view by id and keeps them, with the FrameLayout
 * root, in public final fields for callers to use.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

/**
 * Binding for one page of the recommendation carousels: a muted preview player under its cover
 * image.
 */
public final class ItemImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final PlayerView playerView;

  public ItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent can still supply layout params, then added
    // by hand only when asked; the one-argument inflate passes a null parent and never attaches.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found; e.g.
    // a layout without iv_cover fails before playerView is looked up.
    missingId: {
      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new ItemImageBinding((FrameLayout) rootView, coverImage, playerView);
    }
    // getResourceName gives the id's package:type/name form, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
