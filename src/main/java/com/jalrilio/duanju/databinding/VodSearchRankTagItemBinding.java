/*
 * Wraps the vod_search_rank_tag_item layout, whose root is itself a ShapeTextView, so rootView and
 * tvText always point to the same view. Both inflate overloads end in bind, which performs no id
 * lookups, only a null check and a cast.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrilio.duanju.R;
import com.hjq.shape.view.ShapeTextView;

public final class VodSearchRankTagItemBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    /**
     * Alias of rootView; text or shape changes made through either field affect one and the same
     * view.
     */
    @NonNull
    public final ShapeTextView tvText;

    public VodSearchRankTagItemBinding(@NonNull ShapeTextView rootView,
            @NonNull ShapeTextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @NonNull
    public ShapeTextView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VodSearchRankTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodSearchRankTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vod_search_rank_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodSearchRankTagItemBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException naming rootView, since there is no missing id to report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a ShapeTextView.
        ShapeTextView tvText = (ShapeTextView) rootView;

        return new VodSearchRankTagItemBinding((ShapeTextView) rootView, tvText);
    }
}
