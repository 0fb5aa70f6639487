/*
 * Relays load results from a LoadCallback to the AdAdapterBase it wraps: successes are unpacked
 * from untyped arguments, and failures pass through unchanged.
 */
package app.ads;

import ad.slice.AdAdapterBase;
import ads.callback.LoadCallback;

import org.json.JSONArray;

public final class AdListenerAdapter
        implements LoadCallback {

    public final AdAdapterBase<?> owner;

    public AdListenerAdapter(AdAdapterBase<?> owner) {
        this.owner = owner;
    }

    /**
     * args must hold, in order, ecpm, extras, providerId, adId and extraIds. Fewer than five, a
     * wrong type or a null int throws before owner is called.
     */
    @Override
    public void onSuccess(Object... args) {
        int ecpm = (int) args[0];
        JSONArray extras = (JSONArray) args[1];
        int providerId = (int) args[2];
        int adId = (int) args[3];
        JSONArray extraIds = (JSONArray) args[4];
        owner.onSuccess(ecpm, extras, providerId, adId, extraIds);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        owner.onFailure(errorCode, errorMsg);
    }

}
