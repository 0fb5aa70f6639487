/*
 * Binds the store footer layout, a LinearLayout root that holds one TextView found by id. Both
 * inflate overloads end in bind, which checks that the child exists and wraps the root and the
 * child in a holder with final fields. getRoot returns the root.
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

public final class LayoutExchangeStoreFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNoMore;

  public LayoutExchangeStoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeStoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExchangeStoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching the view. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_exchange_store_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeStoreFooterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutExchangeStoreFooterBinding((LinearLayout) rootView, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
