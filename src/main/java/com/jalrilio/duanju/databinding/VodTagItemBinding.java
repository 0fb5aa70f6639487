/*
 * Wraps the vod_tag_item layout, which consists of one ShapeTextView acting as root, so sttText
 * and rootView refer to the same object. inflate always routes through bind, which casts the root
 * rather than searching for children.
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

public final class VodTagItemBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    /**
     * Same view as rootView; it is not searched for by id but taken from the root by a cast.
     */
    @NonNull
    public final ShapeTextView sttText;

    public VodTagItemBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView sttText) {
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
    public static VodTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the ShapeTextView itself; with true the
        // inflater would return parent, and the cast in bind would be applied to parent.
        View root = inflater.inflate(R.layout.vod_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodTagItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShapeTextView sttText = (ShapeTextView) rootView;

        return new VodTagItemBinding((ShapeTextView) rootView, sttText);
    }
}
