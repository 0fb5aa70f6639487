/*
 * Binds the item_home_detail_vod_speed layout, exposing its RelativeLayout root twice, as rootView
 * and as speedLayout, plus one TextView under R.id.tv_name. inflate creates the layout and hands
 * its root to bind, which throws with the id name if that text view is absent.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class ItemHomeDetailVodSpeedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, since bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout speedLayout;

  @NonNull
  public final TextView tvName;

  public ItemHomeDetailVodSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout speedLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.speedLayout = speedLayout;
    this.tvName = tvName;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDetailVodSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDetailVodSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_detail_vod_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDetailVodSpeedBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in "id" for the error thrown below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException right away instead of after tv_name is found; speedLayout needs no
      // lookup and can never be the missing view.
      RelativeLayout speedLayout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeDetailVodSpeedBinding((RelativeLayout) rootView, speedLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
