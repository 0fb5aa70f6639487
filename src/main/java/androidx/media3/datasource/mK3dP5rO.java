/*
 * Raw Guava predicate that accepts a String input only when it is non-null; null passes the cast
 * and yields false, while a non-String input throws ClassCastException.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;
import java.util.Objects;

public final class mK3dP5rO implements Predicate {
  public mK3dP5rO() {}

  @Override
  public boolean apply(Object input) {
    return Objects.nonNull((String) input);
  }

  public mK3dP5rO(int i) {}
}
