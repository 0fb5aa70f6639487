// Stand-in for com.moloco.sdk.internal.services.usertracker.IdGenerator (Moloco SDK, not served by any registry): makes ids.
package com.moloco.sdk.internal.services.usertracker;

public interface IdGenerator {
    String generateId();
}
