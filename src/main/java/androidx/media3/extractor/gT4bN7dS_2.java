package androidx.media3.extractor;

import java.nio.ByteBuffer;

/** Utility functions related to reading bytes from a {@link ByteBuffer}. */
public final class gT4bN7dS_2 {

  /**
   * An absolute read that never moves the position. For example, position 4 and offset 2 read
   * index 6.
   */
  public static byte gT4bN7dS(ByteBuffer input, int offset) {
    // Throws IndexOutOfBoundsException when position plus offset is negative or not below the
    // limit.
    return input.get(input.position() + offset);
  }
}
