package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class mK3dP5rO implements TrackSelector.InvalidationListener {
    public mK3dP5rO() {}

    @Override
    public void onTrackSelectionsInvalidated() {
        // DefaultPreloadManager's own invalidation listener does nothing (no public member to call).
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public mK3dP5rO(int i) {}
}
