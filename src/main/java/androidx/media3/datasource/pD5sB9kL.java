/*
 * Supplies a new executor on every get call: a single-thread executor wrapped by
 * MoreExecutors.listeningDecorator so submitted tasks return ListenableFutures. Nothing is kept
 * here, so whoever calls get owns shutting that executor down.
 */
package androidx.media3.datasource;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executors;

public final class pD5sB9kL implements Supplier {
  public pD5sB9kL() {}

  @Override
  public Object get() {
    return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
  }

  public pD5sB9kL(int i) {}
}
