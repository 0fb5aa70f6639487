/*
 * Gives typed access to the native ad card layout: a LinearLayout root and eleven views found
 * inside it, one of them a NativeAdView and another a MediaView. Both inflate overloads inflate
 * view_layout_native_custom and finish in bind. bind can also wrap a root that was inflated
 * elsewhere. It looks each view up once by id and throws on the first one that is absent, so any
 * binding it returns has every field set, and callers read the fields directly instead of
 * searching the tree again.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ViewLayoutNativeCustomBinding implements ViewBinding {
    /**
     * Also returned by getRoot and getRootView; bind casts its argument to LinearLayout, so the
     * layout's top element has to be one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Located by a search that skips the root, so this NativeAdView is a descendant of rootView
     * and never rootView itself.
     */
    @NonNull
    public final NativeAdView adCustomNativeAdView;

    @NonNull
    public final LinearLayout adCustomNativeBackground;

    @NonNull
    public final TextView adCustomNativeBody;

    @NonNull
    public final AppCompatButton adCustomNativeCta;

    @NonNull
    public final ImageView adCustomNativeIcon;

    @NonNull
    public final ImageView adCustomNativeImDislike;

    @NonNull
    public final RelativeLayout adCustomNativeMediaRl;

    @NonNull
    public final MediaView adCustomNativeMediaView;

    @NonNull
    public final TextView adCustomNativePrimary;

    @NonNull
    public final RatingBar adCustomNativeRatingBar;

    @NonNull
    public final TextView adCustomNativeSecondary;

    /**
     * Stores the references as given without checking them; the null checks happen in bind before
     * this is called.
     */
    public ViewLayoutNativeCustomBinding(@NonNull LinearLayout rootView,
            @NonNull NativeAdView adCustomNativeAdView, @NonNull LinearLayout adCustomNativeBackground,
            @NonNull TextView adCustomNativeBody, @NonNull AppCompatButton adCustomNativeCta,
            @NonNull ImageView adCustomNativeIcon, @NonNull ImageView adCustomNativeImDislike,
            @NonNull RelativeLayout adCustomNativeMediaRl, @NonNull MediaView adCustomNativeMediaView,
            @NonNull TextView adCustomNativePrimary, @NonNull RatingBar adCustomNativeRatingBar,
            @NonNull TextView adCustomNativeSecondary) {
        this.rootView = rootView;
        this.adCustomNativeAdView = adCustomNativeAdView;
        this.adCustomNativeBackground = adCustomNativeBackground;
        this.adCustomNativeBody = adCustomNativeBody;
        this.adCustomNativeCta = adCustomNativeCta;
        this.adCustomNativeIcon = adCustomNativeIcon;
        this.adCustomNativeImDislike = adCustomNativeImDislike;
        this.adCustomNativeMediaRl = adCustomNativeMediaRl;
        this.adCustomNativeMediaView = adCustomNativeMediaView;
        this.adCustomNativePrimary = adCustomNativePrimary;
        this.adCustomNativeRatingBar = adCustomNativeRatingBar;
        this.adCustomNativeSecondary = adCustomNativeSecondary;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutNativeCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params from the root's layout_
        // attributes, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutNativeCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root; with true it would
        // return parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.view_layout_native_custom, parent, false);
        // When this is true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored before its lookup, so a break leaves id naming the first missing view in
     * this order; with both the body and the icon absent, only ad_custom_native_body would be
     * reported.
     */
    @NonNull
    public static ViewLayoutNativeCustomBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still in scope after break,
        // where the error message needs it.
        int id;
        missingId: {
            id = R.id.ad_custom_native_ad_view;
            // findChildViewById returns null when no descendant has the id; its generic return
            // type makes the assignment a cast, so a view of another class under this id throws
            // ClassCastException here instead of the missing-view error.
            NativeAdView adCustomNativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeAdView == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_background;
            LinearLayout adCustomNativeBackground = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeBackground == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_body;
            TextView adCustomNativeBody = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeBody == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_cta;
            AppCompatButton adCustomNativeCta = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeCta == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_icon;
            ImageView adCustomNativeIcon = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeIcon == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_im_dislike;
            ImageView adCustomNativeImDislike = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeImDislike == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_media_rl;
            RelativeLayout adCustomNativeMediaRl = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeMediaRl == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_media_view;
            MediaView adCustomNativeMediaView = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeMediaView == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_primary;
            TextView adCustomNativePrimary = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativePrimary == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_rating_bar;
            RatingBar adCustomNativeRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeRatingBar == null) {
                break missingId;
            }

            id = R.id.ad_custom_native_secondary;
            TextView adCustomNativeSecondary = ViewBindings.findChildViewById(rootView, id);
            if (adCustomNativeSecondary == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded; the root cast is the last step that
            // can fail.
            return new ViewLayoutNativeCustomBinding((LinearLayout) rootView, adCustomNativeAdView,
                    adCustomNativeBackground, adCustomNativeBody, adCustomNativeCta,
                    adCustomNativeIcon, adCustomNativeImDislike, adCustomNativeMediaRl,
                    adCustomNativeMediaView, adCustomNativePrimary, adCustomNativeRatingBar,
                    adCustomNativeSecondary);
        }
        // Turns the id into its full resource name, e.g.
        // com.jalrilio.duanju:id/ad_custom_native_cta, so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it passes out of both inflate overloads without any throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
