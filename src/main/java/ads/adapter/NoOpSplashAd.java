/*
 * Splash ad whose show and prepare steps do nothing, so no callback is ever invoked.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ad.slice.SplashCallback;

public final class NoOpSplashAd extends AbstractAd {

    public NoOpSplashAd() {
    }

    @Override
    public void showIn(Activity activity, ViewGroup adContainer, SplashCallback callback) {
    }

    @Override
    public void prepare() {
    }

    /**
     * The int argument is ignored; this behaves exactly like the no-argument constructor.
     */
    public NoOpSplashAd(int i) {
    }
}
