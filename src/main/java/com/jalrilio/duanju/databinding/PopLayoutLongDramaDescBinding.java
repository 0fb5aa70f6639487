package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

/**
 * A view binding class for the layout file {@code pop_layout_long_drama_desc.xml}.
 * <p>
 * This class provides type-safe access to all views within the layout.
 * </p>
 * @see androidx.viewbinding.ViewBinding
 */
public final class PopLayoutLongDramaDescBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * View for closing the dialog or layout.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * Text view showing the actors.
   */
  @NonNull
  public final TextView actorText;

  /**
   * Text view showing the description of the drama.
   */
  @NonNull
  public final TextView descText;

  /**
   * Text view showing the name of the director.
   */
  @NonNull
  public final TextView directorText;

  /**
   * Text view showing the top title of the drama.
   */
  @NonNull
  public final TextView titleTopText;

  /**
   * Text view showing the year of the drama.
   */
  @NonNull
  public final TextView yearText;

  /**
   * Stores the views as passed with no checks; bind() is the path that ensures each one exists in
   * the inflated layout.
   */
  public PopLayoutLongDramaDescBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView actorText, @NonNull TextView descText,
      @NonNull TextView directorText, @NonNull TextView titleTopText, @NonNull TextView yearText) {
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    this.actorText = actorText;
    this.descText = descText;
    this.directorText = directorText;
    this.titleTopText = titleTopText;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object as getRootLayout(), returned as View to satisfy ViewBinding.
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates the layout {@code pop_layout_long_drama_desc.xml} and returns a new instance of
   * {@link PopLayoutLongDramaDescBinding}.
   *
   * @param inflater The layout inflater.
   * @return A new instance of {@link PopLayoutLongDramaDescBinding}.
   */
  @NonNull
  public static PopLayoutLongDramaDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params. The caller
    // must set them when placing the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout {@code pop_layout_long_drama_desc.xml} and returns a new instance of
   * {@link PopLayoutLongDramaDescBinding}.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view group.
   * @param attachToParent Whether to attach the inflated view to the parent view group.
   * @return A new instance of {@link PopLayoutLongDramaDescBinding}.
   */
  @NonNull
  public static PopLayoutLongDramaDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root its layout params while keeping
    // the returned view this layout's root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.pop_layout_long_drama_desc, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of {@link PopLayoutLongDramaDescBinding}.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of {@link PopLayoutLongDramaDescBinding}.
   */
  @NonNull
  public static PopLayoutLongDramaDescBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception below can name the view that was not found.
    int id;
    // A failed lookup leaves the block and reaches the throw; only a full set of six views reaches
    // the return. With several views absent, the earliest in this order is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView actorText = ViewBindings.findChildViewById(rootView, id);
      if (actorText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView directorText = ViewBindings.findChildViewById(rootView, id);
      if (directorText == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView titleTopText = ViewBindings.findChildViewById(rootView, id);
      if (titleTopText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new PopLayoutLongDramaDescBinding((LinearLayout) rootView, closeIcon, actorText,
          descText, directorText, titleTopText, yearText);
    }
    // getResourceName yields a name like com.jalrilio.duanju:id/tv_actor, making the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
