/*
 * Wraps the vod_tag_search_item layout, made of a single ShapeTextView that serves as root, so
 * rootView and sttText hold one object. bind needs no view ids: it checks the argument for null
 * and casts it, and both inflate overloads end there.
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

public final class VodTagSearchItemBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    /**
     * Alias of rootView, filled from the same cast in bind.
     */
    @NonNull
    public final ShapeTextView sttText;

    public VodTagSearchItemBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView sttText) {
        this.rootView = rootView;
        this.sttText = sttText;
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
    public static VodTagSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodTagSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ShapeTextView and not parent; the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.vod_tag_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodTagSearchItemBinding bind(@NonNull View rootView) {
        // A cast lets null through, so without this check a null root would yield a binding whose
        // fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShapeTextView sttText = (ShapeTextView) rootView;

        return new VodTagSearchItemBinding((ShapeTextView) rootView, sttText);
    }
}
