package app.events;

import com.facebook.appevents.suggestedevents.ViewObserver;

/**
 * Fixes one observer at construction and passes that same observer on every run. A null observer
 * is not rejected here.
 */
public final class ViewObserverRunner implements Runnable {
    public final ViewObserver observer;

    public ViewObserverRunner(ViewObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        ViewObserver.gT4bN7dS(this.observer);
    }
}
