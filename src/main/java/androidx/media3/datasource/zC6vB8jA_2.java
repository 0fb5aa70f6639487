package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class zC6vB8jA_2 implements Predicate {
  public zC6vB8jA_2() {}

  @Override
  public boolean apply(Object entry) {
    // An unchecked cast, so an input that is not a Map.Entry throws ClassCastException.
    return DefaultHttpDataSource.NullFilteringHeadersMap.pD5sB9kL((Map.Entry) entry);
  }

  /**
   * The int argument is ignored; this behaves like the no-argument constructor.
   */
  public zC6vB8jA_2(int i) {}
}
