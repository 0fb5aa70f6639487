/*
 * Runnable that, if the loader still has not loaded an ad when it runs, fails that load and flags
 * it as timed out.
 */
package ads.adapter;

public final class LoadTimeoutTask implements Runnable {

    public final AppOpenHolder loader;

    public LoadTimeoutTask(AppOpenHolder loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (!loader.loaded) {
            loader.fail("load ad time out!");
            // Set only after fail returns, so fail itself still sees timedOut as false.
            loader.timedOut = true;
        }
    }
}
