// Stand-in for com.welsavel.ignite.authenticator.events.EventCode (the "Ignite" authenticator module under a renamed root), not served by any registry.
package com.welsavel.ignite.authenticator.events;

/** What failed, for an event. */
public enum EventCode {
    FAILED_EXTRACT_ENCRYPTED_DATA,
    FAILED_STORE_ENCRYPTED_DATA
}
