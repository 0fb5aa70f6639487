/*
 * Holds typed references to the views of the item_video_cache_single_player layout, so callers
 * reach each child through a field instead of repeated lookups. A caller gets an instance from
 * inflate, which builds the layout and passes its root to bind, or calls bind directly on a root
 * it already has. bind resolves all fifteen required children, casts the root to FrameLayout and
 * hands everything to the constructor. If any child is absent it throws instead of returning a
 * partial object. Every field is final and set once, so a binding stays tied to the single view
 * tree it was built from.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.ui.home.widget.ExpandableTextView1;
import com.jalrilio.duanju.ui.home.widget.RoundedImageView;

public final class ItemVideoCacheSinglePlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received and getRoot returns, typed as
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Button btPlay;

  @NonNull
  public final ExpandableTextView1 expandTextView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RoundedImageView rivImage;

  @NonNull
  public final TextView tvCollect;

  /**
   * Bound from R.id.tv_label, one of the underscore ids whose resource name differs from the field
   * name; tvLabel1 likewise comes from R.id.tv_label1.
   */
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  public ItemVideoCacheSinglePlayerBinding(@NonNull FrameLayout rootLayout, @NonNull Button btPlay,
      @NonNull ExpandableTextView1 expandTextView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLikes, @NonNull ImageView ivMore, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llBottomInfo, @NonNull LinearLayout rightPanel,
      @NonNull RoundedImageView rivImage, @NonNull TextView tvCollect, @NonNull TextView tvLabel,
      @NonNull TextView tvLabel1, @NonNull TextView tvLikes, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btPlay = btPlay;
    this.expandTextView = expandTextView;
    this.ivCollect = ivCollect;
    this.ivLikes = ivLikes;
    this.ivMore = ivMore;
    this.ivThumbnail = ivThumbnail;
    this.llBottomInfo = llBottomInfo;
    this.rightPanel = rightPanel;
    this.rivImage = rivImage;
    this.tvCollect = tvCollect;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
    this.tvLikes = tvLikes;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params derived from a
   * container.
   */
  @NonNull
  public static ItemVideoCacheSinglePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root itself, which bind
   * needs, while passing parent still lets the root's layout params be generated from it. When
   * attachToParent is true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemVideoCacheSinglePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_cache_single_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with a NullPointerException naming the first id not found. For example, if ivLikes
   * and tvTitle are both absent, the message names ivLikes because it is checked earlier. rootView
   * must also be a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemVideoCacheSinglePlayerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The block is left by break only when a lookup returns null; reaching its end means every
    // view was found, and the method returns from inside it.
    missingId: {
      id = R.id.btPlay;
      Button btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.expandTextView;
      ExpandableTextView1 expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLikes;
      ImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.llBottomInfo;
      LinearLayout llBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomInfo == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.rivImage;
      RoundedImageView rivImage = ViewBindings.findChildViewById(rootView, id);
      if (rivImage == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      // The id here uses underscores, so a search for the field name alone will not find it in
      // resources.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new ItemVideoCacheSinglePlayerBinding((FrameLayout) rootView, btPlay, expandTextView,
          ivCollect, ivLikes, ivMore, ivThumbnail, llBottomInfo, rightPanel, rivImage, tvCollect,
          tvLabel, tvLabel1, tvLikes, tvMore, tvTitle);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
