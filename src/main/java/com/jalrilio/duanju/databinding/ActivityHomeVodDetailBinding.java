/*
 * Declares the views of the home vod detail screen and a bindable view model slot for the data
 * binding framework. Every inflate and bind overload routes to ViewDataBinding.inflateInternal or
 * to bind for the activity_home_vod_detail layout. They return an instance of a concrete subclass,
 * which supplies setViewModel and the binding logic. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailViewModel;
import com.jalrilio.duanju.widget.TaskFloatView;

public abstract class ActivityHomeVodDetailBinding extends ViewDataBinding {

	@NonNull
	public final Button btnRetry;
	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final ImageView ivError;
	@NonNull
	public final RelativeLayout loadingProgress;
	@NonNull
	public final RelativeLayout rlError;
	@NonNull
	public final RelativeLayout rlTopLook;
	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ViewPager2 rvHomeList;
	@NonNull
	public final TaskFloatView taskFloatView;
	@NonNull
	public final TextView tvTopLookTitle;

	/**
	 * Returned by getViewModel, and null until a subclass's setViewModel stores a value.
	 */
	@Bindable
	public HomeVodCacheDetailViewModel mViewModel;

	/**
	 * The first three arguments go straight to ViewDataBinding. _localFieldCount is the number of
	 * observable fields the subclass will track.
	 */
	public ActivityHomeVodDetailBinding(Object _bindingComponent, View _root,
			  int _localFieldCount, Button btnRetry, ImageView ivBack, ImageView ivError,
			  RelativeLayout loadingProgress, RelativeLayout rlError, RelativeLayout rlTopLook,
			  RelativeLayout root, ViewPager2 rvHomeList, TaskFloatView taskFloatView,
			  TextView tvTopLookTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnRetry = btnRetry;
		this.ivBack = ivBack;
		this.ivError = ivError;
		this.loadingProgress = loadingProgress;
		this.rlError = rlError;
		this.rlTopLook = rlTopLook;
		this.root = root;
		this.rvHomeList = rvHomeList;
		this.taskFloatView = taskFloatView;
		this.tvTopLookTitle = tvTopLookTitle;
	}

	/**
	 * Abstract so that each concrete binding decides what storing a view model triggers.
	 */
	public abstract void setViewModel(

			@Nullable HomeVodCacheDetailViewModel viewModel);

	@Nullable
	public HomeVodCacheDetailViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ActivityHomeVodDetailBinding
	inflate(

			@NonNull LayoutInflater inflater) {
		// Delegates with the default component, so callers need not supply one.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityHomeVodDetailBinding inflate(

			@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
		// Inflates with a null parent and no attaching, then casts the result to this type.
		return (ActivityHomeVodDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_vod_detail, null, false, _bindingComponent);
	}

	@NonNull
	public static ActivityHomeVodDetailBinding inflate(

			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityHomeVodDetailBinding inflate(

			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object _bindingComponent) {
		// The parent and attach flag are passed through unchanged to inflateInternal.
		return (ActivityHomeVodDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_vod_detail, root, attachToRoot, _bindingComponent);
	}

	public static ActivityHomeVodDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityHomeVodDetailBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
		// Binds an already-inflated view, identified by this layout's id. The cast assumes that
		// view belongs to activity_home_vod_detail.
		return (ActivityHomeVodDetailBinding)bind(_bindingComponent, view, R.layout.activity_home_vod_detail);
	}
}
