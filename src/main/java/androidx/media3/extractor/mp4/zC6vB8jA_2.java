/*
 * Raw Guava function that returns its input unchanged after a cast to Track, so any non-Track
 * input throws ClassCastException.
 */
package androidx.media3.extractor.mp4;

import com.google.common.base.Function;
import com.google.common.base.Functions;

public final class zC6vB8jA_2 implements Function {
  public zC6vB8jA_2() {}

  @Override
  public Object apply(Object input) {
    return Functions.identity().apply((Track) input);
  }

  public zC6vB8jA_2(int i) {}
}
