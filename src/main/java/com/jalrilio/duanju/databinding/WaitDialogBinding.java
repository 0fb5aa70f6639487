/*
 * Wraps the wait_dialog layout: a FrameLayout root with a ProgressBar, loadingProgress, somewhere
 * inside it. inflate creates the layout and passes its root to bind. bind finds the bar once,
 * stores it, and throws a NullPointerException naming the id if it is absent.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

public final class WaitDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found below rootView, never rootView itself, and checked non-null before the constructor
     * runs.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    public WaitDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the FrameLayout root, not parent, because attachToRoot is false; parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.wait_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loadingProgress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if wait_dialog's root is not a FrameLayout,
            // even when the bar exists.
            return new WaitDialogBinding((FrameLayout) rootView, loadingProgress);
        }
        // Produces e.g. "Missing required view with ID: com.jalrilio.duanju:id/loadingProgress".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
