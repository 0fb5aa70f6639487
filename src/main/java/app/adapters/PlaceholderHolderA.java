/*
 * Declares an empty final class with no members, so it carries no state or behavior.
 */
package app.adapters;

public final class PlaceholderHolderA {
}
