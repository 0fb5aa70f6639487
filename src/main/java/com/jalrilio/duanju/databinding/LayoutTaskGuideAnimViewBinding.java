/*
 * Binds the task guide animation layout, a FrameLayout root with a background image, an icon image
 * and a text label. bind checks the three children in the order background, icon, text, and the
 * first absent one aborts with its resource name. The root itself fills both rootView and
 * layoutTaskGuideAnim. inflate only builds the tree and defers to bind.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class LayoutTaskGuideAnimViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivGuideBg;

  @NonNull
  public final ImageView ivGuideIcon;

  @NonNull
  public final FrameLayout layoutTaskGuideAnim;

  @NonNull
  public final TextView tvGuideText;

  public LayoutTaskGuideAnimViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGuideBg, @NonNull ImageView ivGuideIcon,
      @NonNull FrameLayout layoutTaskGuideAnim, @NonNull TextView tvGuideText) {
    this.rootView = rootView;
    this.ivGuideBg = ivGuideBg;
    this.ivGuideIcon = ivGuideIcon;
    this.layoutTaskGuideAnim = layoutTaskGuideAnim;
    this.tvGuideText = tvGuideText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskGuideAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskGuideAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so the parent only supplies layout params. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_task_guide_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskGuideAnimViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_guide_bg;
      ImageView ivGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBg == null) {
        break missingId;
      }

      id = R.id.iv_guide_icon;
      ImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      // The root cast takes the place of a child lookup, so id is not changed here. A later
      // failure at tv_guide_text is still reported under R.id.tv_guide_text, because id is set
      // again just before that lookup.
      FrameLayout layoutTaskGuideAnim = (FrameLayout) rootView;

      id = R.id.tv_guide_text;
      TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      // Casting to FrameLayout relies on the layout's root type. Another root type would throw
      // ClassCastException before the holder is built.
      return new LayoutTaskGuideAnimViewBinding((FrameLayout) rootView, ivGuideBg, ivGuideIcon,
          layoutTaskGuideAnim, tvGuideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
