/*
 * Carries no data; only its type signals the event.
 */
package com.jalrilio.duanju.other;

public final class DownloadEditEvent {
}
