/*
 * Detects a second tap within a time window by keeping the last two tap times, in uptime
 * milliseconds, in one static array shared by every instance.
 */
package com.jalrilio.duanju.other;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

public final class DoubleClickHelper {
    @NotNull
    public static final DoubleClickHelper instance = new DoubleClickHelper(0);

    @NotNull
    public static final long[] clickTimes = new long[2];

    public DoubleClickHelper() {
    }

    public final boolean isDoubleClick() {
        return isDoubleClickWithin(1500);
    }

    public final boolean isDoubleClickWithin(int threshold) {
        long[] times = clickTimes;
        // Shift out the oldest time, then record now: clicks at 1000 and 2200 with threshold 1500
        // give 1000 >= 700, so true.
        System.arraycopy(times, 1, times, 0, times.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        return clickTimes[0] >= SystemClock.uptimeMillis() - threshold;
    }

    public DoubleClickHelper(int unused) {
    }
}
