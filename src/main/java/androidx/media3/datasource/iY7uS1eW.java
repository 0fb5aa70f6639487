/*
 * Adapts HttpDataSource.REJECT_PAYWALL_TYPES to a raw Guava predicate, casting each input to
 * String before delegating, so a non-String input throws ClassCastException.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class iY7uS1eW implements Predicate {
  public iY7uS1eW() {}

  @Override
  public boolean apply(Object value) {
    return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) value);
  }

  public iY7uS1eW(int i) {}
}
