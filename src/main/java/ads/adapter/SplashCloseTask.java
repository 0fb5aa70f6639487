/*
 * Runnable that reports an ad close through the given ClickTask's holder callback.
 */
package ads.adapter;

public final class SplashCloseTask implements Runnable {
    public final ClickTask task;

    public SplashCloseTask(ClickTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.holder.callback.onAdClose();
    }
}
