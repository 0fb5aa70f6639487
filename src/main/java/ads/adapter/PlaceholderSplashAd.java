/*
 * Splash ad with empty show and prepare methods; using it never loads, shows or reports anything.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ad.slice.SplashCallback;

public final class PlaceholderSplashAd extends AbstractAd {

    public PlaceholderSplashAd() {
    }

    @Override
    public void showIn(Activity activity, ViewGroup adContainer, SplashCallback callback) {
    }

    @Override
    public void prepare() {
    }

    /**
     * Ignores its int argument and builds the same inert instance as the no-argument constructor.
     */
    public PlaceholderSplashAd(int i) {
    }
}
