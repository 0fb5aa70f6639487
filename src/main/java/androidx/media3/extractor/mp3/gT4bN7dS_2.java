/*
 * Extractors factory that forwards each createExtractors call to Mp3Extractor.FACTORY, so the
 * returned array and its extractors come from that shared factory.
 */
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

/** Factory for {@link Mp3Extractor} instances. */
public final class gT4bN7dS_2 implements ExtractorsFactory {
  public gT4bN7dS_2() {}

  @Override
  public Extractor[] createExtractors() {
    return Mp3Extractor.FACTORY.createExtractors();
  }

  public gT4bN7dS_2(int i) {}
}
