package app.events;

import com.facebook.appevents.suggestedevents.SuggestedEventsManager;

/**
 * Stateless Runnable that calls SuggestedEventsManager.enable on each run.
 */
public final class SuggestedEventsRunner implements Runnable {
    public SuggestedEventsRunner() {
    }

    @Override
    public final void run() {
        SuggestedEventsManager.enable();
    }

    /**
     * The int argument is ignored. The instance is identical to the no-arg one.
     */
    public SuggestedEventsRunner(int i) {
    }
}
