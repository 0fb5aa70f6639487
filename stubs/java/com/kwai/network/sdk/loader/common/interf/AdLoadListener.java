// Stand-in for com.kwai.network.sdk.loader.common.interf.AdLoadListener (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.sdk.loader.common.interf;

/** Told how loading an ad of type T ended; the ad SDK is not rebuilt, so no load ever starts. */
public interface AdLoadListener<T> {
}
