package app.filter;

/**
 * 占位类型
 */
public final class PackageMarker {
}
