// Stand-in for com.vungle.ads.InitializationListener (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

/**
 * How Vungle's initialisation ended.
 */
public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
