/*
 * Supplies data sources by forwarding each createDataSource call to PlaceholderDataSource.FACTORY
 * and returning what it builds.
 */
package androidx.media3.datasource;

public final class jC2gT3bN implements DataSource.Factory {
  public jC2gT3bN() {}

  @Override
  public DataSource createDataSource() {
    return PlaceholderDataSource.FACTORY.createDataSource();
  }

  public jC2gT3bN(int i) {}
}
