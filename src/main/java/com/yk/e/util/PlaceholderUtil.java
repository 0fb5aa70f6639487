/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.yk.e.util;

public final class PlaceholderUtil {
}
