/*
 * Raw Guava predicate that casts each input to DefaultPreloadManager.Status and returns whatever
 * SourcePreloadControl.xQ3aF6mZ reports for it.
 */
package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class uE7zV1jC_2 implements Predicate {
  public uE7zV1jC_2() {}

  @Override
  public boolean apply(Object status) {
    return DefaultPreloadManager.SourcePreloadControl.xQ3aF6mZ((DefaultPreloadManager.Status) status);
  }

  public uE7zV1jC_2(int i) {}
}
