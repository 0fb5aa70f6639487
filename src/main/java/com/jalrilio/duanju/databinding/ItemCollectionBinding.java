/*
 * Gives typed access to the views of the item_collection layout, whose root is a StatusLayout.
 * That root holds three AppCompatButtons, two LinearLayouts, a WrapRecyclerView, a RelativeLayout,
 * a ShapeButton and a SmartRefreshLayout. Both inflate overloads end in bind, which can also be
 * used on an already inflated view. bind looks up all nine children by id before casting the root,
 * then builds the instance with the root in two fields. Any missing child aborts the build with an
 * exception naming it, so a returned binding holds only non-null views.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.StatusLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ItemCollectionBinding implements ViewBinding {
  /**
   * The root view; the same reference is stored again in statusView.
   */
  @NonNull
  public final StatusLayout rootView;

  @NonNull
  public final AppCompatButton apbSelectedAll;

  @NonNull
  public final AppCompatButton apbSelectedCancel;

  @NonNull
  public final AppCompatButton apbSelectedDelete;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSelectable;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGuess;

  @NonNull
  public final ShapeButton sbSwitch;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Identical to rootView: bind passes the one cast StatusLayout for both the first and last
   * constructor arguments.
   */
  @NonNull
  public final StatusLayout statusView;

  public ItemCollectionBinding(@NonNull StatusLayout rootView,
      @NonNull AppCompatButton apbSelectedAll, @NonNull AppCompatButton apbSelectedCancel,
      @NonNull AppCompatButton apbSelectedDelete, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSelectable, @NonNull WrapRecyclerView recyclerView,
      @NonNull RelativeLayout rlGuess, @NonNull ShapeButton sbSwitch,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull StatusLayout statusView) {
    this.rootView = rootView;
    this.apbSelectedAll = apbSelectedAll;
    this.apbSelectedCancel = apbSelectedCancel;
    this.apbSelectedDelete = apbSelectedDelete;
    this.llEmpty = llEmpty;
    this.llSelectable = llSelectable;
    this.recyclerView = recyclerView;
    this.rlGuess = rlGuess;
    this.sbSwitch = sbSwitch;
    this.smartRefresh = smartRefresh;
    this.statusView = statusView;
  }

  @NonNull
  public StatusLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, because no container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root rather than the parent, so bind receives
    // the StatusLayout it casts. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of this block leaves id pointing at the
    // first absent view. The check order is apb_selected_all, apb_selected_cancel,
    // apb_selected_delete, ll_empty, ll_selectable, recycler_view, rl_guess, sb_switch,
    // smart_refresh.
    missingId: {
      id = R.id.apb_selected_all;
      // The lookup result is assigned to the declared type, so a view with this id that is not an
      // AppCompatButton fails with ClassCastException rather than returning null.
      AppCompatButton apbSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (apbSelectedAll == null) {
        break missingId;
      }

      id = R.id.apb_selected_cancel;
      AppCompatButton apbSelectedCancel = ViewBindings.findChildViewById(rootView, id);
      if (apbSelectedCancel == null) {
        break missingId;
      }

      id = R.id.apb_selected_delete;
      AppCompatButton apbSelectedDelete = ViewBindings.findChildViewById(rootView, id);
      if (apbSelectedDelete == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_selectable;
      LinearLayout llSelectable = ViewBindings.findChildViewById(rootView, id);
      if (llSelectable == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_guess;
      RelativeLayout rlGuess = ViewBindings.findChildViewById(rootView, id);
      if (rlGuess == null) {
        break missingId;
      }

      id = R.id.sb_switch;
      ShapeButton sbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitch == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast comes only after all nine lookups succeed. A root that is missing a child is
      // therefore reported by name before a wrong root type could raise ClassCastException.
      StatusLayout statusView = (StatusLayout) rootView;

      // statusView fills both the rootView and statusView parameters, so the two fields share one
      // object.
      return new ItemCollectionBinding(statusView, apbSelectedAll, apbSelectedCancel,
          apbSelectedDelete, llEmpty, llSelectable, recyclerView, rlGuess, sbSwitch, smartRefresh,
          statusView);
    }
    // Converts the stored id into its resource name for the message. If recycler_view and
    // smart_refresh are both missing, only recycler_view is named, since the block is left at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
