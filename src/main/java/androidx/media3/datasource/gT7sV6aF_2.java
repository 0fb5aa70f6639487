/*
 * Declares a final class with no members beyond Java's implicit public constructor.
 */
package androidx.media3.datasource;

public final class gT7sV6aF_2 {
}
