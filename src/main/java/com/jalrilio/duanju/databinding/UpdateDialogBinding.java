/*
 * Binds the update_dialog layout to typed fields: inflate builds the view tree under a CardView
 * root and hands it to bind, which looks up a progress bar and four text views by id and stores
 * them in a holder whose references never change. Callers can either inflate fresh or bind a root
 * inflated elsewhere, and getRoot and getRootView return the same CardView.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final AppCompatTextView closeText;

  @NonNull
  public final AppCompatTextView detailsText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView updateText;

  public UpdateDialogBinding(@NonNull CardView rootView, @NonNull ProgressBar updateProgress,
      @NonNull AppCompatTextView closeText, @NonNull AppCompatTextView detailsText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView updateText) {
    this.rootView = rootView;
    this.updateProgress = updateProgress;
    this.closeText = closeText;
    this.detailsText = detailsText;
    this.nameText = nameText;
    this.updateText = updateText;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it; attaching
    // separately keeps the returned view the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first view not found;
    // lookups run in a fixed order and only that first absence is reported.
    missingId: {
      id = R.id.pb_update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_close;
      AppCompatTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_update_details;
      AppCompatTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.tv_update_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_update_update;
      AppCompatTextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a CardView or this cast
      // throws ClassCastException.
      return new UpdateDialogBinding((CardView) rootView, updateProgress, closeText, detailsText,
          nameText, updateText);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so a
    // missing tv_update_close yields a message ending in id/tv_update_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
