// Stand-in for com.welsavel.ignite.authenticator.events.EventType (the "Ignite" authenticator module under a renamed root), not served by any registry.
package com.welsavel.ignite.authenticator.events;

/** The kinds of event the module logs. */
public enum EventType {
    ENCRYPTION_EXCEPTION
}
