/*
 * Base class for typed ad configs. It stores the non-null load listener for the ad type T in a
 * final field set once by the constructor.
 */
package com.kwai.network.sdk.loader.common;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

public abstract class KwaiAdConfig<T> {
    @NonNull
    public final AdLoadListener<T> loadListener;


    public KwaiAdConfig(@NonNull AdLoadListener<T> loadListener) {
        this.loadListener = loadListener;
    }


    @NonNull
    public AdLoadListener<T> getLoadListener() {
        return loadListener;
    }


}
