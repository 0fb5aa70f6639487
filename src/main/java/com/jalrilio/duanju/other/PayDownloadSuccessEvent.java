/*
 * Event with no fields; both constructors build an identical empty instance.
 */
package com.jalrilio.duanju.other;

public final class PayDownloadSuccessEvent {

    public PayDownloadSuccessEvent() {
    }

    public PayDownloadSuccessEvent(int payResult) {
    }
}
