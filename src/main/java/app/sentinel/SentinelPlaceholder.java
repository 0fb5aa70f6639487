/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package app.sentinel;

public final class SentinelPlaceholder {
}
