/*
 * Extractors factory that delegates to ExtractorsFactory.EMPTY, returning whatever array that
 * shared instance creates.
 */
package androidx.media3.extractor;

public final class pD5sB9kL implements ExtractorsFactory {
  public pD5sB9kL() {}

  @Override
  public Extractor[] createExtractors() {
    return ExtractorsFactory.EMPTY.createExtractors();
  }

  public pD5sB9kL(int i) {}
}
