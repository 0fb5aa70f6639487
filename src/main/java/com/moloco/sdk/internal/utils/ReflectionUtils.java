/*
 * Declares an empty final class with no members to call.
 */
package com.moloco.sdk.internal.utils;

public final class ReflectionUtils {
}
