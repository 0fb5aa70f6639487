/*
 * Holds typed references to the root ScrollView of the request_movie_activity layout and to eight
 * views found beneath it. inflate builds the tree from that layout and hands the root to bind;
 * bind can also be called directly on an existing tree. bind resolves each view by ID in a fixed
 * order and constructs the object only when every lookup succeeds. Otherwise it reports the first
 * missing ID in a NullPointerException. The fields are final, so a binding always refers to the
 * views of a single tree.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.FlowLayout;
import com.hjq.widget.view.SubmitButton;

public final class RequestMovieActivityBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatTextView addText;

  @NonNull
  public final SubmitButton commitButton;

  @NonNull
  public final EditText movieNameEdit;

  @NonNull
  public final EditText optionalEdit;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout uploadLayout;

  /**
   * Arguments are stored by position. movieNameEdit and optionalEdit are both EditText, so
   * exchanging them at a call site compiles but silently binds each field to the other view.
   */
  public RequestMovieActivityBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView addText, @NonNull SubmitButton commitButton,
      @NonNull EditText movieNameEdit, @NonNull EditText optionalEdit,
      @NonNull FlowLayout flowLayout, @NonNull ImageView uploadImage,
      @NonNull LinearLayout bodyLayout, @NonNull RelativeLayout uploadLayout) {
    this.rootView = rootView;
    this.addText = addText;
    this.commitButton = commitButton;
    this.movieNameEdit = movieNameEdit;
    this.optionalEdit = optionalEdit;
    this.flowLayout = flowLayout;
    this.uploadImage = uploadImage;
    this.bodyLayout = bodyLayout;
    this.uploadLayout = uploadLayout;
  }

  /**
   * Same object as getRoot, exposed as ScrollView for callers that need that type.
   */
  @NonNull
  public ScrollView getRootScrollView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestMovieActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_ attributes are not turned into LayoutParams,
    // because the inflater has no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestMovieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent only shapes its
    // LayoutParams. When attachToParent is true, the explicit addView attaches it and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.request_movie_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestMovieActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which ID is reported. If both et_movie_name and iv_upload are
    // absent, id still holds R.id.et_movie_name at the first break, so only that view is named.
    // The later lookups never run.
    missingId: {
      id = R.id.atv_add;
      AppCompatTextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      SubmitButton commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.et_movie_name;
      EditText movieNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (movieNameEdit == null) {
        break missingId;
      }

      id = R.id.et_opcinal;
      EditText optionalEdit = ViewBindings.findChildViewById(rootView, id);
      if (optionalEdit == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      RelativeLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException rather than the NullPointerException below if
      // rootView is not a ScrollView.
      return new RequestMovieActivityBinding((ScrollView) rootView, addText, commitButton,
          movieNameEdit, optionalEdit, flowLayout, uploadImage, bodyLayout, uploadLayout);
    }
    // getResourceName returns a name of the form package:type/entry. A missing et_movie_name
    // therefore yields a message ending in ":id/et_movie_name" after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
