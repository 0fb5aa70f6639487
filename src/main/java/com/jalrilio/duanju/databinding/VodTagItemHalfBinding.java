/*
 * Wraps the vod_tag_item_half layout: its only view is a ShapeTextView root, exposed both as
 * rootView and as sttText. Callers either inflate it, which hands the root to bind, or call bind
 * on a view they already hold, which must be that ShapeTextView.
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

public final class VodTagItemHalfBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView sttText;

    public VodTagItemHalfBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView sttText) {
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
    public static VodTagItemHalfBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are ignored and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodTagItemHalfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vod_tag_item_half, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodTagItemHalfBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as sttText; a root of any other class ends in ClassCastException.
        ShapeTextView sttText = (ShapeTextView) rootView;

        return new VodTagItemHalfBinding((ShapeTextView) rootView, sttText);
    }
}
