/*
 * Gives typed access to the views of the item_coin layout: a ShapeRelativeLayout root holding one
 * ShapeTextView and three TextViews. Both inflate overloads end in bind, and callers holding an
 * already inflated view can call bind directly. bind looks each child up by id, so an instance
 * exists only when every required view was found, and its final fields never change afterwards.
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

public final class ItemCoinBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ShapeRelativeLayout container;

  @NonNull
  public final ShapeTextView stvTime;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGiveCoin;

  @NonNull
  public final TextView tvPrice;

  public ItemCoinBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout container, @NonNull ShapeTextView stvTime,
      @NonNull TextView tvCoin, @NonNull TextView tvGiveCoin, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.container = container;
    this.stvTime = stvTime;
    this.tvCoin = tvCoin;
    this.tvGiveCoin = tvGiveCoin;
    this.tvPrice = tvPrice;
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
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the item's own root rather than the parent, while
    // the parent still supplies layout params. Attaching is then done by hand, so a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id naming the first missing view, checked in the order stv_time, tv_coin,
    // tv_give_coin, tv_price.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-view check.
      ShapeRelativeLayout container = (ShapeRelativeLayout) rootView;

      id = R.id.stv_time;
      ShapeTextView stvTime = ViewBindings.findChildViewById(rootView, id);
      if (stvTime == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_give_coin;
      TextView tvGiveCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveCoin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemCoinBinding(container, container, stvTime, tvCoin,
          tvGiveCoin, tvPrice);
    }
    // Turns the numeric id into its resource name for the message. If tv_coin is absent, for
    // example, the exception names tv_coin and stops there, even when later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
