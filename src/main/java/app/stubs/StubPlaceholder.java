/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package app.stubs;

public final class StubPlaceholder {
}
