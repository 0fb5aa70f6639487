/*
 * Binds the swipe guide layout, a FrameLayout root with an animation container and three images.
 * inflate builds the view tree and hands it to bind. bind fetches each child by id in a fixed
 * order, stops at the first one that is absent and throws with that id's resource name. The holder
 * keeps final references, so each view is looked up once and then reached by field.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class LayoutSwipeGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnimContainer;

  @NonNull
  public final FrameLayout layoutSwipeGuide;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ImageView ivHand;

  public LayoutSwipeGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAnimContainer, @NonNull FrameLayout layoutSwipeGuide,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowUp, @NonNull ImageView ivHand) {
    this.rootView = rootView;
    this.flAnimContainer = flAnimContainer;
    this.layoutSwipeGuide = layoutSwipeGuide;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.ivHand = ivHand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is done by hand
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_swipe_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipeGuideBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_anim_container;
      FrameLayout flAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAnimContainer == null) {
        break missingId;
      }

      // The root view is itself the layoutSwipeGuide view, so it is taken by cast instead of a
      // child lookup. It needs no null check and leaves id unchanged, and rootView and
      // layoutSwipeGuide end up as the same object.
      FrameLayout layoutSwipeGuide = (FrameLayout) rootView;

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      return new LayoutSwipeGuideBinding((FrameLayout) rootView, flAnimContainer,
          layoutSwipeGuide, ivArrowDown, ivArrowUp, ivHand);
    }
    // Example: if fl_anim_container and iv_arrow_down are found but iv_arrow_up is not, id still
    // holds R.id.iv_arrow_up here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
