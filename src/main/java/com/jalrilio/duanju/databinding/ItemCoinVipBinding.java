/*
 * Gives typed access to the views of the item_coin_vip layout: a ShapeRelativeLayout root with one
 * ShapeTextView and five TextViews. Both inflate overloads end in bind, which can also be called
 * on an existing view. bind looks up the six children by id and throws on the first one it cannot
 * find, so a returned binding always holds non-null references in final fields.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCoinVipBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root for both arguments.
   */
  @NonNull
  public final ShapeRelativeLayout container;

  @NonNull
  public final ShapeTextView stvTime;

  @NonNull
  public final TextView tv1080;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  public ItemCoinVipBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout container, @NonNull ShapeTextView stvTime,
      @NonNull TextView tv1080, @NonNull TextView tvFree, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.stvTime = stvTime;
    this.tv1080 = tv1080;
    this.tvFree = tvFree;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ShapeRelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view is the item root itself, with the
    // parent used only for layout params. A true flag needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_coin_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinVipBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this labeled block report whichever view
    // broke out. The check order is stv_time, tv_1080, tv_free, tv_original_price, tv_price,
    // tv_title.
    missingId: {
      // The root is cast before any child lookup, so a wrong root type surfaces as
      // ClassCastException first.
      ShapeRelativeLayout container = (ShapeRelativeLayout) rootView;

      id = R.id.stv_time;
      ShapeTextView stvTime = ViewBindings.findChildViewById(rootView, id);
      if (stvTime == null) {
        break missingId;
      }

      id = R.id.tv_1080;
      TextView tv1080 = ViewBindings.findChildViewById(rootView, id);
      if (tv1080 == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCoinVipBinding(container, container, stvTime, tv1080,
          tvFree, tvOriginalPrice, tvPrice, tvTitle);
    }
    // Maps the id left by the failed lookup to its resource name. A layout lacking both tv_free
    // and tv_title reports only tv_free, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
