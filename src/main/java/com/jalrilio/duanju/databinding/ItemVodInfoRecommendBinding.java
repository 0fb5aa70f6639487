/*
 * Wraps the item_vod_info_recommend layout so callers reach its images, texts and plain View
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * finds each required child by id, casts the root and passes everything to the constructor. If any
 * lookup fails, bind throws an exception that names the missing id.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class ItemVodInfoRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final ImageView cover;

  /**
   * When built by bind, this is the root view itself, so it and rootView are one object.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView localText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View coverGradient;

  public ItemVodInfoRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectionIcon, @NonNull ImageView cover,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout imageLayout,
      @NonNull TextView countText, @NonNull TextView localText, @NonNull TextView nameText,
      @NonNull TextView tagText, @NonNull View coverGradient) {
    this.rootView = rootView;
    this.collectionIcon = collectionIcon;
    this.cover = cover;
    this.rootContainer = rootContainer;
    this.imageLayout = imageLayout;
    this.countText = countText;
    this.localText = localText;
    this.nameText = nameText;
    this.tagText = tagText;
    this.coverGradient = coverGradient;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodInfoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes produce no LayoutParams, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodInfoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vod_info_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodInfoRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. On a break, id therefore names the first absent
    // view in the order written here. ViewBindings.findChildViewById searches the root's children
    // and their descendants, not the root itself.
    missingId: {
      id = R.id.iv_collection;
      ImageView collectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here with
      // ClassCastException instead of the missing-id message.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_image;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.v_cover_bottom_gradient;
      View coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      return new ItemVodInfoRecommendBinding((RelativeLayout) rootView, collectionIcon, cover,
          rootContainer, imageLayout, countText, localText, nameText, tagText, coverGradient);
    }
    // Example: if iv_cover is absent, id still holds R.id.iv_cover, and the message ends with the
    // resource name whose entry is iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
