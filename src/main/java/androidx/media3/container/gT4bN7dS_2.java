/*
 * Declares a final class with no members beyond Java's implicit public constructor.
 */
package androidx.media3.container;

public final class gT4bN7dS_2 {
}
