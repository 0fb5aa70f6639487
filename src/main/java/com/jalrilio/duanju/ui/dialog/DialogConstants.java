/*
 * Declares an empty final class; it holds no fields or methods.
 */
package com.jalrilio.duanju.ui.dialog;

public final class DialogConstants {
}
