/*
 * Binds one exchange-store item: a shape-styled root holding an icon, a redeem button, a price row
 * and five text views, exposed as typed final fields. inflate builds the view tree from
 * item_exchange_store and hands it to bind, which looks up the eight children in a fixed order and
 * constructs the binding only once all of them are present. A lookup that returns null ends the
 * search and becomes a NullPointerException carrying that child's resource name.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemExchangeStoreBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView redeemButton;

  @NonNull
  public final ShapeImageView icon;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceCash;

  @NonNull
  public final TextView title;

  /**
   * Parameter order must match the order bind passes the views; five of them are TextViews, so a
   * swap would still compile but bind the wrong text.
   */
  public ItemExchangeStoreBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView redeemButton, @NonNull ShapeImageView icon,
      @NonNull LinearLayout priceContainer, @NonNull TextView intro,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull TextView priceCash,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.redeemButton = redeemButton;
    this.icon = icon;
    this.priceContainer = priceContainer;
    this.intro = intro;
    this.originalPrice = originalPrice;
    this.price = price;
    this.priceCash = priceCash;
    this.title = title;
  }

  /**
   * Same object as getRoot, typed as ShapeConstraintLayout so no cast is needed.
   */
  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params; the inflater never attaches it, and
    // attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.item_exchange_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeStoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run as redeem button, icon, price container, then the text views; only the first
      // missing one is reported, even when later ones are missing too.
      id = R.id.btn_redeem;
      ShapeTextView redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_price_cash;
      TextView priceCash = ViewBindings.findChildViewById(rootView, id);
      if (priceCash == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // ShapeConstraintLayout.
      return new ItemExchangeStoreBinding((ShapeConstraintLayout) rootView, redeemButton, icon,
          priceContainer, intro, originalPrice, price, priceCash, title);
    }
    // For a missing tv_price, id still holds R.id.tv_price, so getResourceName yields its full
    // package:id/tv_price name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
