/*
 * Wraps a dialog layout whose root is a FrameLayout and exposes its one TextView child as a field.
 * Both inflate overloads create the root and then hand it to bind, which is also the entry point
 * for an already inflated view. bind looks the TextView up once and stores it, so later code reads
 * the field instead of searching the view tree again.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

/** ViewBinding for {@code dialog_long_drama_unlocked.xml}. */
public final class DialogLongDramaUnlockedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView okText;

    public DialogLongDramaUnlockedBinding(@NonNull FrameLayout root, @NonNull TextView okText) {
        this.root = root;
        this.okText = okText;
    }

    /**
     * Returns the same object as getRoot, but typed as FrameLayout so callers need no cast.
     */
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
    public static DialogLongDramaUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLongDramaUnlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent; attaching is done afterwards with addView. A true attachToParent with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_long_drama_unlocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogLongDramaUnlockedBinding bind(@NonNull View rootView) {
        int id;
        id =
                R.id.tv_long_drama_unlock_ok;
        // ViewBindings searches the root's descendants, not the root itself, and returns null when
        // the id is absent.
        TextView okText = ViewBindings.findChildViewById(rootView, id);
        if (okText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // A root that is not a FrameLayout throws ClassCastException here, so no binding is
        // created.
        return new DialogLongDramaUnlockedBinding((FrameLayout) rootView, okText);
    }
}
