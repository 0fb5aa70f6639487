/*
 * Binds the seven-day task card layout. Its ShapeLinearLayout root holds an action button, a gift
 * image, two WrapRecyclerView lists and three text views. bind looks up the seven children by id
 * in a fixed order: button, gift image, the two lists, subtitle, tag, title. When several are
 * missing, only the first in that order is reported. The root doubles as layoutSevenDay, and
 * inflate uses the parent only for layout params before calling bind.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;

public final class LayoutTaskSevenDayBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ImageView ivTopGift;

  @NonNull
  public final ShapeLinearLayout layoutSevenDay;

  /**
   * recycler_seven_day and recycler_seven_day_task are distinct ids of the same type. Swapping
   * them would bind each field to the other list with no error at bind time.
   */
  @NonNull
  public final WrapRecyclerView recyclerSevenDay;

  @NonNull
  public final WrapRecyclerView recyclerSevenDayTask;

  @NonNull
  public final TextView tvSubtitleMin;

  @NonNull
  public final ShapeTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  public LayoutTaskSevenDayBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ImageView ivTopGift,
      @NonNull ShapeLinearLayout layoutSevenDay, @NonNull WrapRecyclerView recyclerSevenDay,
      @NonNull WrapRecyclerView recyclerSevenDayTask, @NonNull TextView tvSubtitleMin,
      @NonNull ShapeTextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivTopGift = ivTopGift;
    this.layoutSevenDay = layoutSevenDay;
    this.recyclerSevenDay = recyclerSevenDay;
    this.recyclerSevenDayTask = recyclerSevenDayTask;
    this.tvSubtitleMin = tvSubtitleMin;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskSevenDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskSevenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. It must be non-null if
    // attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_task_seven_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskSevenDayBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_top_gift;
      ImageView ivTopGift = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGift == null) {
        break missingId;
      }

      // This field is taken from the root by cast rather than by lookup, so it and rootView are
      // one object and id is left unchanged.
      ShapeLinearLayout layoutSevenDay = (ShapeLinearLayout) rootView;

      id = R.id.recycler_seven_day;
      WrapRecyclerView recyclerSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSevenDay == null) {
        break missingId;
      }

      id = R.id.recycler_seven_day_task;
      WrapRecyclerView recyclerSevenDayTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSevenDayTask == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_min;
      TextView tvSubtitleMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleMin == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The lookup result is cast to the declared type on assignment. An id that resolves to a
      // view of another class fails here with ClassCastException rather than with the missing-view
      // message.
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTaskSevenDayBinding((ShapeLinearLayout) rootView, btnAction, ivTopGift,
          layoutSevenDay, recyclerSevenDay, recyclerSevenDayTask, tvSubtitleMin, tvTag, tvTitle);
    }
    // Example: with btn_action, iv_top_gift and both lists present but tv_subtitle_min absent, id
    // holds R.id.tv_subtitle_min and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
