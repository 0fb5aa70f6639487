// Stand-in for com.varbto.utils.anr.LoggingAnrRecorder (a utility module under a renamed root), not served by any registry.
package com.varbto.utils.anr;

import java.io.File;

/** Orders the recorder's ANR log files by the time they were last written. */
public final class LoggingAnrRecorder {
    private LoggingAnrRecorder() {}

    /** Oldest file first. */
    public static int compareFiles(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }

    /** Newest file first. */
    public static int compareFilesReversed(File first, File second) {
        return compareFiles(second, first);
    }
}
