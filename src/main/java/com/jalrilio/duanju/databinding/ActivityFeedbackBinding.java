/*
 * Holds typed references to the views of the feedback screen layout. The inflate methods build
 * that layout and hand its root to bind, which finds each required child by id in a fixed order
 * and builds the holder. If any child is absent, bind throws a NullPointerException naming the
 * first absent id, so a built instance never holds a null view. getRoot and getRootLayout return
 * the same ConstraintLayout.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.bar.TitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * This is the object both getRoot and getRootLayout return. bind casts the root view to
   * ConstraintLayout, so a layout whose top element is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedbackInput;

  @NonNull
  public final ImageView ivFeedbackDelete;

  @NonNull
  public final ImageView ivFeedbackImageSelect;

  @NonNull
  public final ImageView ivFeedbackSelect;

  @NonNull
  public final LinearLayout llRightRecord;

  @NonNull
  public final View messageOval;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlImageEmpty;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlSuggestTop;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInputSize;

  /**
   * Stores each reference exactly as given, without null checks. Only bind confirms that every
   * argument was actually found.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btnSubmit,
      @NonNull EditText etFeedbackInput, @NonNull ImageView ivFeedbackDelete,
      @NonNull ImageView ivFeedbackImageSelect, @NonNull ImageView ivFeedbackSelect,
      @NonNull LinearLayout llRightRecord, @NonNull View messageOval,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlImageEmpty,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlSuggestTop,
      @NonNull ScrollView scrollview, @NonNull TitleBar titleBar, @NonNull TextView tvInputSize) {
    this.rootLayout = rootLayout;
    this.btnSubmit = btnSubmit;
    this.etFeedbackInput = etFeedbackInput;
    this.ivFeedbackDelete = ivFeedbackDelete;
    this.ivFeedbackImageSelect = ivFeedbackImageSelect;
    this.ivFeedbackSelect = ivFeedbackSelect;
    this.llRightRecord = llRightRecord;
    this.messageOval = messageOval;
    this.progressBar = progressBar;
    this.rlImageEmpty = rlImageEmpty;
    this.rlLoading = rlLoading;
    this.rlSuggestTop = rlSuggestTop;
    this.scrollview = scrollview;
    this.titleBar = titleBar;
    this.tvInputSize = tvInputSize;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built for the root. Attaching is done
    // separately below, so bind receives the inflated root itself and not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from btn_submit to tv_input_size. For example, if btn_submit is found but
    // et_feedback_input is not, the break leaves id at et_feedback_input and no later view is
    // searched.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches all descendants of rootView, so nested views count as well as
      // direct children.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_feedback_input;
      EditText etFeedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackInput == null) {
        break missingId;
      }

      id = R.id.iv_feedback_delete;
      ImageView ivFeedbackDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackDelete == null) {
        break missingId;
      }

      id = R.id.iv_feedback_image_select;
      ImageView ivFeedbackImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackImageSelect == null) {
        break missingId;
      }

      id = R.id.iv_feedback_select;
      ImageView ivFeedbackSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackSelect == null) {
        break missingId;
      }

      id = R.id.ll_right_record;
      LinearLayout llRightRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRightRecord == null) {
        break missingId;
      }

      id = R.id.message_oval;
      View messageOval = ViewBindings.findChildViewById(rootView, id);
      if (messageOval == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_image_empty;
      RelativeLayout rlImageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlImageEmpty == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_suggest_top;
      RelativeLayout rlSuggestTop = ViewBindings.findChildViewById(rootView, id);
      if (rlSuggestTop == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_input_size;
      TextView tvInputSize = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSize == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etFeedbackInput,
          ivFeedbackDelete, ivFeedbackImageSelect, ivFeedbackSelect, llRightRecord, messageOval,
          progressBar, rlImageEmpty, rlLoading, rlSuggestTop, scrollview, titleBar, tvInputSize);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so the exception message names the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
