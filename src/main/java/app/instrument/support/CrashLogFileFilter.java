/*
 * Filename filter whose accept result comes entirely from InstrumentUtility.xQ3aF6mZ, given the
 * directory and name.
 */
package app.instrument.support;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashLogFileFilter implements FilenameFilter {
    public CrashLogFileFilter() {}

    @Override
    public final boolean accept(File file, String name) {
        return InstrumentUtility.xQ3aF6mZ(file, name);
    }

    /**
     * The int argument is ignored.
     */
    public CrashLogFileFilter(int i) {}
}
