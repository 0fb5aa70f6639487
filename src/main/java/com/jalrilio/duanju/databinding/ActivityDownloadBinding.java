/*
 * Binds the activity_download layout, rooted in a ConstraintLayout, to a holder of seven required
 * views: three selection buttons, the ll_selectable LinearLayout, a TabLayout, a TitleBar and a
 * ViewPager2. inflate always inflates detached and, if asked, adds the root to the parent itself
 * before calling bind. bind looks up each id in a fixed order and either builds the holder or
 * throws.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrilio.duanju.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

/**
 * Every field is final and set once in the constructor, so an instance reflects the views found at
 * bind time; a different root needs a new instance.
 */
public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton apbSelectedAll;

  @NonNull
  public final AppCompatButton apbSelectedCancel;

  @NonNull
  public final AppCompatButton apbSelectedDelete;

  @NonNull
  public final LinearLayout llSelectable;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton apbSelectedAll, @NonNull AppCompatButton apbSelectedCancel,
      @NonNull AppCompatButton apbSelectedDelete, @NonNull LinearLayout llSelectable,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.apbSelectedAll = apbSelectedAll;
    this.apbSelectedCancel = apbSelectedCancel;
    this.apbSelectedDelete = apbSelectedDelete;
    this.llSelectable = llSelectable;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives the root no layout params from a parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed;
    // the search stops at the first missing view, so if both apb_selected_all and view_pager are
    // absent only apb_selected_all is reported.
    missingId: {
      id = R.id.apb_selected_all;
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

      id = R.id.ll_selectable;
      LinearLayout llSelectable = ViewBindings.findChildViewById(rootView, id);
      if (llSelectable == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityDownloadBinding((ConstraintLayout) rootView, apbSelectedAll,
          apbSelectedCancel, apbSelectedDelete, llSelectable, tabLayout, titleBar, viewPager);
    }
    // Converts the numeric id into its resource name in the package:id/name form, so the message
    // names the failing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
