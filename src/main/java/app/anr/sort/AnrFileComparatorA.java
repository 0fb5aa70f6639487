/*
 * Raw Comparator over File objects that delegates ordering to LoggingAnrRecorder.compareFiles;
 * non-File elements throw ClassCastException at the cast.
 */
package app.anr.sort;

import com.varbto.utils.anr.LoggingAnrRecorder;

import java.io.File;
import java.util.Comparator;

public final class AnrFileComparatorA implements Comparator {
    public AnrFileComparatorA() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return LoggingAnrRecorder.compareFiles((File) first, (File) second);
    }

    public AnrFileComparatorA(int i) {
    }
}
