/*
 * Raw Guava predicate that accepts a Map.Entry only when its key is non-null; any input that is
 * not a Map.Entry throws ClassCastException.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;
import java.util.Objects;

public final class zC6vB8jA_2 implements Predicate {
  public zC6vB8jA_2() {}

  @Override
  public boolean apply(Object entry) {
    return Objects.nonNull(((Map.Entry) entry).getKey());
  }

  public zC6vB8jA_2(int i) {}
}
