/*
 * Carries no data; both constructors build an identical empty event.
 */
package com.jalrilio.duanju.other;

/**
 * 事件：长剧已解锁
 */
public final class LongDramaUnlockedEvent {
    public LongDramaUnlockedEvent() {
    }

    public LongDramaUnlockedEvent(int unused) {
    }
}
