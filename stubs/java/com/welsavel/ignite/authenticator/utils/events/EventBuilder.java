// Stand-in for com.welsavel.ignite.authenticator.utils.events.EventBuilder (the "Ignite" authenticator module under a renamed root), not served by any registry.
package com.welsavel.ignite.authenticator.utils.events;

import com.welsavel.ignite.authenticator.events.EventCode;

import java.util.LinkedHashMap;
import java.util.Map;

/** Makes an event's fields from a failure and its code. */
public final class EventBuilder {
    private EventBuilder() {}

    public static Map<String, String> build(Exception error, EventCode code) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("code", code.name());
        event.put("error", String.valueOf(error));
        return event;
    }
}
