/*
 * Binds a dialog layout in which the root FrameLayout also serves as the base view and holds one
 * inner FrameLayout for content. Inflation and externally supplied views both end in bind. bind
 * finds the content container by id and passes the same root object in twice, so root and baseView
 * always refer to one view. Only the content container can be missing, and that case ends in a
 * NullPointerException that names its resource.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

/** ViewBinding for {@code dialog_main_baseview.xml}. */
public final class DialogMainBaseviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout baseView;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * The parameter order (root, contentContainer, baseView) differs from the field order. All
     * three parameters are FrameLayouts, so swapped arguments still compile but bind the wrong
     * views.
     */
    public DialogMainBaseviewBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout contentContainer,
            @NonNull FrameLayout baseView) {
        this.root = root;
        this.baseView = baseView;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public FrameLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogMainBaseviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMainBaseviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false yields the layout root that bind expects; the parent,
        // if any, only supplies layout params until addView runs.
        View root = inflater.inflate(R.layout.dialog_main_baseview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogMainBaseviewBinding bind(@NonNull View rootView) {
        int id;
        id =
                R.id.content_container;
        // Only the content container needs a lookup, because the base view is the root itself and
        // ViewBindings never matches the root.
        FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast twice to fill both root and baseView. A root that is not a FrameLayout
        // throws ClassCastException before any binding exists.
        return new DialogMainBaseviewBinding((FrameLayout) rootView, contentContainer, (FrameLayout) rootView);
    }
}
