/*
 * Timer task that posts message 1 to the loader's handler on each run. This moves each tick from
 * the timer thread to the handler's thread.
 */
package ads.adapter;

import java.util.TimerTask;

public final class TickTask extends TimerTask {

    public final PlayerHostAdapter loader;

    public TickTask(PlayerHostAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.handler.sendEmptyMessage(1);
    }
}
