/*
 * Wraps the item_vod_one layout, whose LinearLayout root holds sixteen required children: a
 * checkbox, an ImageView, two FlowLayouts, two nested LinearLayouts, nine TextViews and a plain
 * View. bind resolves them by id in one labeled block and passes them positionally to the
 * constructor. The first absent view makes bind throw with its resource name. Both inflate
 * overloads end in bind, so a layout edit that drops or renames any of these ids makes every
 * inflation fail.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.FlowLayout;

public final class ItemVodOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox selectableCheckBox;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final TextView localText;

  @NonNull
  public final LinearLayout movieBottomLayout;

  @NonNull
  public final FlowLayout movieFlowLayout;

  @NonNull
  public final TextView actorText;

  @NonNull
  public final TextView directorText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final View coverGradient;

  /**
   * The parameter order differs from the field order. The three layouts come right after
   * thumbImage, ahead of countText and the other text views, so positional calls must follow this
   * signature, not the field list.
   */
  public ItemVodOneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox selectableCheckBox, @NonNull FlowLayout flowLayout,
      @NonNull ImageView thumbImage, @NonNull LinearLayout itemContent,
      @NonNull LinearLayout movieBottomLayout, @NonNull FlowLayout movieFlowLayout,
      @NonNull TextView countText, @NonNull TextView infoText, @NonNull TextView localText,
      @NonNull TextView actorText, @NonNull TextView directorText, @NonNull TextView rankText,
      @NonNull TextView tagText, @NonNull TextView titleText, @NonNull TextView yearText,
      @NonNull View coverGradient) {
    this.rootView = rootView;
    this.selectableCheckBox = selectableCheckBox;
    this.flowLayout = flowLayout;
    this.thumbImage = thumbImage;
    this.countText = countText;
    this.infoText = infoText;
    this.itemContent = itemContent;
    this.localText = localText;
    this.movieBottomLayout = movieBottomLayout;
    this.movieFlowLayout = movieFlowLayout;
    this.actorText = actorText;
    this.directorText = directorText;
    this.rankText = rankText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.yearText = yearText;
    this.coverGradient = coverGradient;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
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
  public static ItemVodOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes produce no LayoutParams until some parent
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_vod_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of their id names, from acb_selectable to
    // v_cover_bottom_gradient. The order decides which absent view gets reported.
    // findChildViewById also searches descendants, so views nested inside layout_item_content or
    // layout_movie_bottom are found.
    missingId: {
      id = R.id.acb_selectable;
      AppCompatCheckBox selectableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectableCheckBox == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.layout_item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.layout_movie_bottom;
      LinearLayout movieBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieBottomLayout == null) {
        break missingId;
      }

      id = R.id.movie_flow_layout;
      FlowLayout movieFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.tv_movie_actor;
      TextView actorText = ViewBindings.findChildViewById(rootView, id);
      if (actorText == null) {
        break missingId;
      }

      id = R.id.tv_movie_director;
      TextView directorText = ViewBindings.findChildViewById(rootView, id);
      if (directorText == null) {
        break missingId;
      }

      id = R.id.tv_rank_position;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.v_cover_bottom_gradient;
      View coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked, and the arguments follow the constructor's own
      // order, not the lookup order.
      return new ItemVodOneBinding((LinearLayout) rootView, selectableCheckBox, flowLayout,
          thumbImage, itemContent, movieBottomLayout, movieFlowLayout, countText, infoText,
          localText, actorText, directorText, rankText, tagText, titleText, yearText,
          coverGradient);
    }
    // Example: if tv_title and tv_year are both missing, only tv_title is reported, because its
    // break happens first and id never advances to tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
