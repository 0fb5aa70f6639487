package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class mK3dP5rO implements TrackSelector.InvalidationListener {
    public mK3dP5rO() {}

    @Override
    public void onTrackSelectionsInvalidated() {
        // The callback has no arguments, so nothing about the invalidation is forwarded.
        DefaultPreloadManager.zC6vB8jA();
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public mK3dP5rO(int i) {}
}
