/*
 * Wraps the vod_tag_search_item_expand layout: a ShapeLinearLayout root, exposed both as rootView
 * and as llExpand, holding an ImageView with id ivExpand. Both inflate overloads end in bind,
 * which searches for the image only and throws if it is missing.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class VodTagSearchItemExpandBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView ivExpand;

    /**
     * Same object as rootView; bind takes it by a cast because a child search never returns the
     * root.
     */
    @NonNull
    public final ShapeLinearLayout llExpand;

    public VodTagSearchItemExpandBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ImageView ivExpand, @NonNull ShapeLinearLayout llExpand) {
        this.rootView = rootView;
        this.ivExpand = ivExpand;
        this.llExpand = llExpand;
    }

    @NonNull
    public ShapeLinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VodTagSearchItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodTagSearchItemExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vod_tag_search_item_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodTagSearchItemExpandBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivExpand;
            // Searches rootView's descendants and returns null if ivExpand is absent; that id then
            // appears in the message below.
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ShapeLinearLayout, even when
            // ivExpand was found.
            ShapeLinearLayout llExpand = (ShapeLinearLayout) rootView;

            return new VodTagSearchItemExpandBinding((ShapeLinearLayout) rootView, ivExpand,
                    llExpand);
        }
        // Only one id is checked, so the resolved name always ends in id/ivExpand.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
