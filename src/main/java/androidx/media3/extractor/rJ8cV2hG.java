/*
 * Constructor supplier for the DefaultExtractorsFactory extension loader that returns the
 * constructor from the static DefaultExtractorsFactory.rJ8cV2hG call.
 */
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class rJ8cV2hG implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
  public rJ8cV2hG() {}

  @Override
  public Constructor getConstructor() {
    return DefaultExtractorsFactory.rJ8cV2hG();
  }

  public rJ8cV2hG(int i) {}
}
