package app.events;

import com.facebook.appevents.suggestedevents.ViewObserver;

/**
 * Fixes one observer at construction and has that same observer process its views on every run. A null observer
 * is not rejected here.
 */
public final class ViewObserverRunner implements Runnable {
    public final ViewObserver observer;

    public ViewObserverRunner(ViewObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        this.observer.onGlobalLayout();
    }
}
