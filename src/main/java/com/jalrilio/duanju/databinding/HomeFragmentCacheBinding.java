/*
 * Declares the data-binding view holder for the home_fragment_cache layout. It keeps final
 * references to that layout's views and a bindable HomeViewModel slot, and offers static inflate
 * and bind entry points. The inflate overloads that take no component fill in DataBindingUtil's
 * default component and pass the layout id to inflateInternal. bind passes the same layout id to
 * the base class lookup. The concrete subclass that data binding creates supplies setViewModel.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.ui.viewmodel.HomeViewModel;
import com.jalrilio.duanju.widget.TaskFloatView;

public abstract class HomeFragmentCacheBinding extends ViewDataBinding {

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout rlError;

  /**
   * Typed as RelativeLayout. HomeFragmentCacheBindingImpl passes it bindings[0], the layout root,
   * while the view with id rv_home_list is the ViewPager2 held in rvHomeList1.
   */
  @NonNull
  public final RelativeLayout rvHomeList;

  @NonNull
  public final ViewPager2 rvHomeList1;

  @NonNull
  public final TaskFloatView taskFloatView;

  /**
   * Holds whatever setViewModel last stored. getViewModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  public HomeViewModel mViewModel;

  public HomeFragmentCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, ImageView ivError, ImageView ivHomeSearch, ProgressBar loadingProgress,
      RelativeLayout rlError, RelativeLayout rvHomeList, ViewPager2 rvHomeList1,
      TaskFloatView taskFloatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.ivError = ivError;
    this.ivHomeSearch = ivHomeSearch;
    this.loadingProgress = loadingProgress;
    this.rlError = rlError;
    this.rvHomeList = rvHomeList;
    this.rvHomeList1 = rvHomeList1;
    this.taskFloatView = taskFloatView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and no attachment,
    // using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_fragment_cache, attaching it to root only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<HomeFragmentCacheBinding>inflateInternal(inflater, R.layout.home_fragment_cache, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentCacheBinding>inflateInternal(inflater, R.layout.home_fragment_cache, null, false, component);
  }

  public static HomeFragmentCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from home_fragment_cache, so the binding
    // found for that layout id is of this type.
    return (HomeFragmentCacheBinding)bind(component, view, R.layout.home_fragment_cache);
  }
}
