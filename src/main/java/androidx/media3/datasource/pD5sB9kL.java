package androidx.media3.datasource;

import com.google.common.base.Supplier;

public final class pD5sB9kL implements Supplier {
  public pD5sB9kL() {}

  @Override
  public Object get() {
    // Nothing is memoized here; every get call delegates again.
    return DataSourceBitmapLoader.xQ3aF6mZ();
  }

  /**
   * The int argument is ignored; this behaves like the no-argument constructor.
   */
  public pD5sB9kL(int i) {}
}
