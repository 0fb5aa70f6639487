/*
 * Binds the task_fragment layout, a ConstraintLayout root holding buttons, linear containers, four
 * recycler views, text views, a title bar, a status layout and one included layout, into typed
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * twenty-six children one at a time, and the first one absent stops the search and becomes a
 * NullPointerException naming its id. The included layout is not stored as a raw view: bind wraps
 * it in a LayoutTaskSevenDayBinding and keeps that object instead.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.hjq.widget.layout.WrapRecyclerView;

public final class TaskFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton apbCheckin;

  @NonNull
  public final AppCompatButton btnWatchTaskAction;

  @NonNull
  public final LinearLayout llCheckinBottomContainer;

  @NonNull
  public final LinearLayout llCoinArea;

  @NonNull
  public final LinearLayout llExchangeStore;

  @NonNull
  public final LinearLayout llNormalTaskTopContainer;

  @NonNull
  public final LinearLayout llSevenDayBottomContainer;

  /**
   * This is not a view but the binding of the included layout found at ll_seven_day_container. Its
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutTaskSevenDayBinding llSevenDayContainer;

  @NonNull
  public final LinearLayout llSevenDayTopContainer;

  @NonNull
  public final LinearLayout llWatchTaskContainer;

  @NonNull
  public final ShapeView ivTopBg;

  /**
   * Typed as a plain RecyclerView, while the other three lists are WrapRecyclerView. Only the
   * RecyclerView API is available on it.
   */
  @NonNull
  public final RecyclerView rvAdProgress;

  @NonNull
  public final WrapRecyclerView recyclerTask;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final WrapRecyclerView recyclerWatchTask;

  /**
   * Found under the stv_rules id but typed as a LinearLayout. The view carrying that id must be a
   * LinearLayout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rulesView;

  @NonNull
  public final ShapeLinearLayout sllCheckinContainer;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar tbTask;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvMinecoin;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView watchTaskSubtitleText;

  @NonNull
  public final TextView watchTaskTitleText;

  /**
   * Typed as a plain View, so a view of any type carrying v_watch_divider satisfies bind.
   */
  @NonNull
  public final View watchDividerView;

  /**
   * Parameter order differs from the field declaration order and follows bind's lookup sequence.
   * Many arguments share a type, so swapping two LinearLayouts or TextViews here compiles without
   * error but wires the wrong views.
   */
  public TaskFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton apbCheckin, @NonNull AppCompatButton btnWatchTaskAction,
      @NonNull ShapeView ivTopBg,
      @NonNull LinearLayout llCheckinBottomContainer, @NonNull LinearLayout llCoinArea,
      @NonNull LinearLayout llExchangeStore, @NonNull LinearLayout llNormalTaskTopContainer,
      @NonNull LinearLayout llSevenDayBottomContainer,
      @NonNull LayoutTaskSevenDayBinding llSevenDayContainer,
      @NonNull LinearLayout llSevenDayTopContainer, @NonNull LinearLayout llWatchTaskContainer,
      @NonNull WrapRecyclerView recyclerTask, @NonNull WrapRecyclerView recyclerView,
      @NonNull WrapRecyclerView recyclerWatchTask, @NonNull RecyclerView rvAdProgress,
      @NonNull ShapeLinearLayout sllCheckinContainer, @NonNull StatusLayout statusLayout,
      @NonNull LinearLayout rulesView,
      @NonNull TitleBar tbTask, @NonNull TextView tvCoin, @NonNull TextView tvDays,
      @NonNull TextView tvMinecoin, @NonNull TextView tvTaskTitle,
      @NonNull TextView watchTaskSubtitleText, @NonNull TextView watchTaskTitleText,
      @NonNull View watchDividerView) {
    // Each reference is stored as given, with no null checks. bind is the path that guarantees
    // every argument was found.
    this.rootView = rootView;
    this.apbCheckin = apbCheckin;
    this.btnWatchTaskAction = btnWatchTaskAction;
    this.ivTopBg = ivTopBg;
    this.llCheckinBottomContainer = llCheckinBottomContainer;
    this.llCoinArea = llCoinArea;
    this.llExchangeStore = llExchangeStore;
    this.llNormalTaskTopContainer = llNormalTaskTopContainer;
    this.llSevenDayBottomContainer = llSevenDayBottomContainer;
    this.llSevenDayContainer = llSevenDayContainer;
    this.llSevenDayTopContainer = llSevenDayTopContainer;
    this.llWatchTaskContainer = llWatchTaskContainer;
    this.recyclerTask = recyclerTask;
    this.recyclerView = recyclerView;
    this.recyclerWatchTask = recyclerWatchTask;
    this.rvAdProgress = rvAdProgress;
    this.sllCheckinContainer = sllCheckinContainer;
    this.statusLayout = statusLayout;
    this.rulesView = rulesView;
    this.tbTask = tbTask;
    this.tvCoin = tvCoin;
    this.tvDays = tvDays;
    this.tvMinecoin = tvMinecoin;
    this.tvTaskTitle = tvTaskTitle;
    this.watchTaskSubtitleText = watchTaskSubtitleText;
    this.watchTaskTitleText = watchTaskTitleText;
    this.watchDividerView = watchDividerView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent layout params and left
   * detached.
   */
  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params.
    // attachToParent true adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. A break therefore leaves id on the view that was not
    // found, and the lookups below stop at the first gap.
    missingId: {
      id = R.id.apb_checkin;
      // findChildViewById returns null when the id is absent rather than throwing. Each null check
      // uses that to divert to the shared error path after the labeled block.
      AppCompatButton apbCheckin = ViewBindings.findChildViewById(rootView, id);
      if (apbCheckin == null) {
        break missingId;
      }

      id = R.id.btn_watch_task_action;
      AppCompatButton btnWatchTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchTaskAction == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ShapeView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_checkin_bottom_container;
      LinearLayout llCheckinBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckinBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_coin_area;
      LinearLayout llCoinArea = ViewBindings.findChildViewById(rootView, id);
      if (llCoinArea == null) {
        break missingId;
      }

      id = R.id.ll_exchange_store;
      LinearLayout llExchangeStore = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeStore == null) {
        break missingId;
      }

      id = R.id.ll_normal_task_top_container;
      LinearLayout llNormalTaskTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNormalTaskTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_seven_day_bottom_container;
      LinearLayout llSevenDayBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSevenDayBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_seven_day_container;
      // Looked up as a plain View, because only the binding of its included layout is kept.
      View llSevenDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSevenDayContainer == null) {
        break missingId;
      }
      // This bind on the included root runs before the remaining lookups. It still happens if a
      // later child is missing, and its binding is then discarded with the thrown exception.
      LayoutTaskSevenDayBinding binding_llSevenDayContainer = LayoutTaskSevenDayBinding.bind(llSevenDayContainer);

      id = R.id.ll_seven_day_top_container;
      LinearLayout llSevenDayTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSevenDayTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_watch_task_container;
      LinearLayout llWatchTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWatchTaskContainer == null) {
        break missingId;
      }

      id = R.id.recycler_task;
      WrapRecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_watch_task;
      WrapRecyclerView recyclerWatchTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWatchTask == null) {
        break missingId;
      }

      id = R.id.rv_ad_progress;
      RecyclerView rvAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvAdProgress == null) {
        break missingId;
      }

      id = R.id.sll_checkin_container;
      ShapeLinearLayout sllCheckinContainer = ViewBindings.findChildViewById(rootView, id);
      if (sllCheckinContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.stv_rules;
      LinearLayout rulesView = ViewBindings.findChildViewById(rootView, id);
      if (rulesView == null) {
        break missingId;
      }

      id = R.id.tb_task;
      TitleBar tbTask = ViewBindings.findChildViewById(rootView, id);
      if (tbTask == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_minecoin;
      TextView tvMinecoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMinecoin == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_task_header_subtitle;
      TextView watchTaskSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (watchTaskSubtitleText == null) {
        break missingId;
      }

      id = R.id.tv_watch_task_header_title;
      TextView watchTaskTitleText = ViewBindings.findChildViewById(rootView, id);
      if (watchTaskTitleText == null) {
        break missingId;
      }

      id = R.id.v_watch_divider;
      View watchDividerView = ViewBindings.findChildViewById(rootView, id);
      if (watchDividerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twenty-six children are found. The arguments
      // must follow the constructor's order, not the field order, or same-typed views are silently
      // exchanged.
      return new TaskFragmentBinding((ConstraintLayout) rootView, apbCheckin, btnWatchTaskAction,
          ivTopBg, llCheckinBottomContainer, llCoinArea, llExchangeStore, llNormalTaskTopContainer,
          llSevenDayBottomContainer, binding_llSevenDayContainer, llSevenDayTopContainer,
          llWatchTaskContainer, recyclerTask, recyclerView, recyclerWatchTask, rvAdProgress,
          sllCheckinContainer, statusLayout, rulesView, tbTask, tvCoin, tvDays,
          tvMinecoin, tvTaskTitle, watchTaskSubtitleText, watchTaskTitleText, watchDividerView);
    }
    // id holds the lookup that failed, and getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
