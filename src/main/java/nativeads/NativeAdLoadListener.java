/*
 * Handles the Bigo load result. On success it stores the ad in the loader, attaches the loader's
 * interaction listener, builds a NativeAdLayout sized from the dp_135 dimension, hides its tag
 * view and passes the prepared view to the loader's callback. Errors go to onLoadFailed as "code,
 * message".
 */
package nativeads;

import android.view.View;

import com.yk.e.util.IDUtil;

import ad.adapter.NativeAdLayout;

import adcore.AdCacheUtil;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;

public final class NativeAdLoadListener implements AdLoadListener {
    public final BigoNativeCallback parent;

    public NativeAdLoadListener(BigoNativeCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The cast expects a native ad, and any other Ad type throws ClassCastException.
        NativeAd nativeAd = (NativeAd) ad;
        BigoNativeAdLoader loader = parent.adapter;
        // The ad is stored before the layout is built, because NativeAdLayout is created from
        // parent.adapter.nativeAd.
        loader.nativeAd = nativeAd;
        nativeAd.setAdInteractionListener(loader.interactionListener);

        // The dp_135 dimension resource is converted to pixels and passed twice to applyLayout.
        int ressId = parent.activity
                .getResources()
                .getDimensionPixelOffset(IDUtil.getDimen(parent.activity, "dp_135"));

        NativeAdLayout nativeAdLayout = new NativeAdLayout(parent.activity, parent.adapter.nativeAd);
        nativeAdLayout.applyLayout(parent.activity, -1, ressId, -1, ressId);
        View tagView = nativeAdLayout.tagView;
        if (tagView != null) {
            // GONE, not INVISIBLE, so the hidden tag takes no layout space.
            tagView.setVisibility(View.GONE);
        }

        AdCacheUtil.prepareView(nativeAdLayout.adView);
        parent.adapter.callback.onAdLoaded(nativeAdLayout.adView);
    }

    @Override
    public final void onError(AdError error) {
        this.parent.adapter.onLoadFailed(error.getCode() + ", " + error.getMessage());
    }
}
