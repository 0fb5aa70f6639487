/*
 * Passes the ID3 major version and the four frame-id values straight to Mp3Extractor.xQ3aF6mZ and
 * returns its verdict, letting Id3Decoder use that static check as a frame predicate.
 */
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

/** Predicate for selecting ID3 frames in {@link Id3Decoder}. */
public final class xQ3aF6mZ implements Id3Decoder.FramePredicate {
  public xQ3aF6mZ() {}

  @Override
  public boolean evaluate(
      int majorVersion, int frameId0, int frameId1, int frameId2, int frameId3) {
    return Mp3Extractor.xQ3aF6mZ(majorVersion, frameId0, frameId1, frameId2, frameId3);
  }

  public xQ3aF6mZ(int i) {}
}
