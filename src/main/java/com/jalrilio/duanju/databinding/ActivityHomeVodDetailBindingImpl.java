/*
 * Supplies the concrete binding for the home vod detail layout. Its constructor collects the ten
 * views into an array through mapBindings and viewIdMap, then hands them by index to the parent
 * constructor. A single dirty-flag field, guarded by this object's monitor, links invalidateAll,
 * hasPendingBindings and executeBindings. No view properties are bound and no observable fields
 * are tracked.
 */
package com.jalrilio.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrilio.duanju.R;

public class ActivityHomeVodDetailBindingImpl extends ActivityHomeVodDetailBinding  {

	@Nullable
	public static final 	ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	public static final 	SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.rv_home_list, 1);
		viewIdMap.put(R.id.rl_top_look, 2);
		viewIdMap.put(R.id.tv_top_look_title, 3);
		viewIdMap.put(R.id.loadingProgress, 4);
		viewIdMap.put(R.id.rlError, 5);
		viewIdMap.put(R.id.iv_error, 6);
		viewIdMap.put(R.id.btn_retry, 7);
		viewIdMap.put(R.id.iv_back, 8);
		viewIdMap.put(R.id.taskFloatView, 9);
	}

	/**
	 * Starts nonzero, so a new binding reports pending bindings until executeBindings runs.
	 */
	public  long mDirtyFlags = -1L;

	@SuppressWarnings("unchecked")
	public ActivityHomeVodDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View
			  root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
	}

	public ActivityHomeVodDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow viewIdMap; for example, btn_retry was put at slot 7, so bindings[7]
		// becomes btnRetry. Passes 0 local fields, matching onFieldChange, which never reacts.
		super(bindingComponent, root, 0
				, (android.widget.Button) bindings[7]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.ImageView) bindings[6]
				, (android.widget.RelativeLayout) bindings[4]
				, (android.widget.RelativeLayout) bindings[5]
				, (android.widget.RelativeLayout) bindings[2]
				, (android.widget.RelativeLayout) bindings[0]
				, (androidx.viewpager2.widget.ViewPager2) bindings[1]
				, (com.jalrilio.duanju.widget.TaskFloatView) bindings[9]
				, (android.widget.TextView) bindings[3]
				);
		// Clears the tag on the root view, then associates this binding with that view through
		// setRootTag.
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Any nonzero value makes hasPendingBindings return true until executeBindings
				// resets it.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// variable id 1 is the view model
		if (1 == variableId) {
			// Any other object type passed with this id throws a ClassCastException.
			setViewModel((com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailViewModel) variable);
		}
		else {
			// Returning false tells the caller this binding has no variable with that id.
			variableSet = false;
		}
    return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailViewModel ViewModel) {
		// Only stores the reference. It does not change mDirtyFlags or request a rebind.
		this.mViewModel = ViewModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observed fields registered, no field change causes a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clearing the flags is the only work done, since no view property depends on the view
			// model.
			mDirtyFlags = 0;
		}
	}
}
