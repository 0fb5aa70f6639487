/*
 * Constructor supplier for the DefaultExtractorsFactory extension loader that returns the
 * constructor from the static DefaultExtractorsFactory.xQ3aF6mZ call.
 */
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class xQ3aF6mZ implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
  public xQ3aF6mZ() {}

  @Override
  public Constructor getConstructor() {
    return DefaultExtractorsFactory.xQ3aF6mZ();
  }

  public xQ3aF6mZ(int i) {}
}
