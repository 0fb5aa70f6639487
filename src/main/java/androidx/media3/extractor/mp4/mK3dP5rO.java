/*
 * Forwards every createExtractors call to Mp4Extractor.FACTORY, so this factory yields whatever
 * extractor array that shared factory builds.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

/** Factory for {@link Mp4Extractor} instances. */
public final class mK3dP5rO implements ExtractorsFactory {
    public mK3dP5rO() {}

    @Override
    public Extractor[] createExtractors() {
        return Mp4Extractor.FACTORY.createExtractors();
    }

    public mK3dP5rO(int i) {}
}
