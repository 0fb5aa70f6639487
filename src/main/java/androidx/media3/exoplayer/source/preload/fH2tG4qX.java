package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;

public final class fH2tG4qX implements ListenerSet.IterationFinishedEvent {
    public fH2tG4qX() {}

    @Override
    public void invoke(Object listener, FlagSet flags) {
        // BasePreloadManager's own iteration-finished event does nothing (no public member to call).
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public fH2tG4qX(int i) {}
}
