package app.metadata;

import com.facebook.appevents.aam.MetadataIndexer;

/**
 * Wraps the static MetadataIndexer.enable call so it can be passed wherever a Runnable is
 * expected. It holds no state.
 */
public final class MetadataRunner implements Runnable {
    public MetadataRunner() {
    }

    @Override
    public final void run() {
        MetadataIndexer.enable();
    }

    /**
     * The int argument is ignored. This builds the same stateless instance as the no-arg
     * constructor.
     */
    public MetadataRunner(int i) {
    }
}
