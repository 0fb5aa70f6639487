/*
 * Forwards every createExtractors call to FragmentedMp4Extractor.FACTORY, so this factory yields
 * whatever extractor array that shared factory builds on each call.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

/** Factory for {@link FragmentedMp4Extractor} instances. */
public final class xQ3aF6mZ implements ExtractorsFactory {
    public xQ3aF6mZ() {}

    @Override
    public Extractor[] createExtractors() {
        return FragmentedMp4Extractor.FACTORY.createExtractors();
    }

    public xQ3aF6mZ(int i) {}
}
