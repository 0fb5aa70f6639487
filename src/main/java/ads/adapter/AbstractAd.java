/*
 * Base type that adds a sound flag, off by default, to AdLoaderCore and requires subclasses to
 * prepare an ad and show it inside a container.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ad.slice.AdLoaderCore;
import ad.slice.SplashCallback;

public abstract class AbstractAd extends AdLoaderCore {
    public boolean voiceOn = false;

    public abstract void prepare();

    public abstract void showIn(Activity activity, ViewGroup container, SplashCallback splashCallback);
}
