/*
 * Binds the activity_exchange_store layout, whose root is a RelativeLayout, to a holder of six
 * required views: a StatusLayout, the ll_coin_container LinearLayout, a WrapRecyclerView, a
 * SmartRefreshLayout, a TitleBar and the tv_coin_balance TextView. inflate builds the tree
 * detached, optionally adds it to the parent, then bind resolves each id and constructs the
 * holder. bind throws as soon as any view is absent.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExchangeStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StatusLayout hlStatusHint;

  @NonNull
  public final LinearLayout llCoinContainer;

  @NonNull
  public final WrapRecyclerView rvExchangeList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCoinBalance;

  public ActivityExchangeStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull StatusLayout hlStatusHint, @NonNull LinearLayout llCoinContainer,
      @NonNull WrapRecyclerView rvExchangeList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvCoinBalance) {
    this.rootView = rootView;
    this.hlStatusHint = hlStatusHint;
    this.llCoinContainer = llCoinContainer;
    this.rvExchangeList = rvExchangeList;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
    this.tvCoinBalance = tvCoinBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with addView afterwards, so
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeStoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all six failures one exit: each null check breaks out with id still
    // set to the view just searched for, and reaching the return means all six were found.
    missingId: {
      id = R.id.hl_status_hint;
      StatusLayout hlStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (hlStatusHint == null) {
        break missingId;
      }

      id = R.id.ll_coin_container;
      LinearLayout llCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCoinContainer == null) {
        break missingId;
      }

      id = R.id.rv_exchange_list;
      WrapRecyclerView rvExchangeList = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // title_bar is also looked up by ActivityDownloadBinding; the search is limited to this
      // rootView, so the two layouts do not interfere.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root is some
      // other type.
      return new ActivityExchangeStoreBinding((RelativeLayout) rootView, hlStatusHint,
          llCoinContainer, rvExchangeList, srlRefresh, titleBar, tvCoinBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so callers
    // that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
