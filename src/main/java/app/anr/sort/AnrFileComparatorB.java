/*
 * Raw Comparator over File objects that delegates ordering to
 * LoggingAnrRecorder.compareFilesReversed; elements of any other type throw ClassCastException at
 * the cast.
 */
package app.anr.sort;

import com.varbto.utils.anr.LoggingAnrRecorder;

import java.io.File;
import java.util.Comparator;

public final class AnrFileComparatorB implements Comparator {
    public AnrFileComparatorB() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return LoggingAnrRecorder.compareFilesReversed((File) first, (File) second);
    }

    public AnrFileComparatorB(int i) {
    }
}
