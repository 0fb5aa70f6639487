/*
 * Holds typed references to the views of the item_task layout so callers can reach the task
 * button, icon, texts and divider without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind can also be called directly on an already inflated view,
 * and it looks up each required child by id before constructing the holder. A missing child stops
 * binding with an exception that names the resource, so a returned instance has every field set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnTask;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  public ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnTask,
      @NonNull ImageView ivIcon, @NonNull TextView tvSubtitle, @NonNull TextView tvTaskDesc,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnTask = btnTask;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Returns the root with its concrete LinearLayout type, while getRoot returns the same object as
   * a plain View to meet the ViewBinding contract.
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
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // by hand below, because inflating with attach true would return the parent instead of the
    // item root.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw; for
    // example, if btn_task is found but iv_icon is not, id ends at R.id.iv_icon.
    missingId: {
      id = R.id.btn_task;
      AppCompatTextView btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type fails here
      // with a ClassCastException.
      return new ItemTaskBinding((LinearLayout) rootView, btnTask, ivIcon, tvSubtitle, tvTaskDesc,
          tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
