package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

/**
 * A view binding class for the layout file {@code pop_layout_home_vod_speed.xml}.
 *
 * <p>This class provides type-safe access to all views within the layout.</p>
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class PopLayoutHomeVodSpeedBinding implements ViewBinding {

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
   * Speed view icon.
   */
  @NonNull
  public final ImageView speedViewIcon;

  /**
   * Recycler view for showing speed list.
   */
  @NonNull
  public final RecyclerView speedList;

  /**
   * Stores the views as passed, without checking them; only bind() guarantees they came from this
   * layout.
   */
  public PopLayoutHomeVodSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView speedViewIcon,
      @NonNull RecyclerView speedList) {
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    this.speedViewIcon = speedViewIcon;
    this.speedList = speedList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates the layout {@code pop_layout_home_vod_speed.xml} and returns a new instance of
   * {@link PopLayoutHomeVodSpeedBinding}.
   *
   * @param inflater The layout inflater.
   * @return A new instance of {@link PopLayoutHomeVodSpeedBinding}.
   */
  @NonNull
  public static PopLayoutHomeVodSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params; the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout {@code pop_layout_home_vod_speed.xml} and returns a new instance of
   * {@link PopLayoutHomeVodSpeedBinding}.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view group.
   * @param attachToParent Whether to attach the inflated view to the parent view group.
   * @return A new instance of {@link PopLayoutHomeVodSpeedBinding}.
   */
  @NonNull
  public static PopLayoutHomeVodSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the returned view
    // is always this layout's root.
    View root = inflater.inflate(R.layout.pop_layout_home_vod_speed, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of {@link PopLayoutHomeVodSpeedBinding}.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of {@link PopLayoutHomeVodSpeedBinding}.
   */
  @NonNull
  public static PopLayoutHomeVodSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view jumps to the throw below with id still naming it. Lookups run in order, so
    // the first absent view is the one reported.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_speed_view;
      ImageView speedViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedViewIcon == null) {
        break missingId;
      }

      id = R.id.rcv_List;
      RecyclerView speedList = ViewBindings.findChildViewById(rootView, id);
      if (speedList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PopLayoutHomeVodSpeedBinding((LinearLayout) rootView, closeIcon, speedViewIcon,
          speedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
