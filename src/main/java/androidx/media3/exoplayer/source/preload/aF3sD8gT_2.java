/*
 * Raw Guava predicate that casts each input to DefaultPreloadManager.Status and returns whatever
 * SourcePreloadControl.rJ8cV2hG reports for it.
 */
package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class aF3sD8gT_2 implements Predicate {
  public aF3sD8gT_2() {}

  @Override
  public boolean apply(Object status) {
    return DefaultPreloadManager.SourcePreloadControl.rJ8cV2hG((DefaultPreloadManager.Status) status);
  }

  public aF3sD8gT_2(int i) {}
}
