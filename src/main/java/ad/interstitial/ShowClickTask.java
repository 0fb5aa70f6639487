/*
 * Runnable that reports a click to the loader's callback, skipping the call when no callback is
 * set.
 */
package ad.interstitial;

public final class ShowClickTask implements Runnable {
    public final VideoAdLoader loader;

    public ShowClickTask(VideoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.callback != null) {
            loader.callback.onAdClick();
        }
    }
}
