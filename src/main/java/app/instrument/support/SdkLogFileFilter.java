/*
 * Filename filter whose accept result comes entirely from InstrumentUtility.gT4bN7dS, given the
 * directory and name.
 */
package app.instrument.support;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class SdkLogFileFilter implements FilenameFilter {
    public SdkLogFileFilter() {}

    @Override
    public final boolean accept(File file, String name) {
        return InstrumentUtility.gT4bN7dS(file, name);
    }

    /**
     * The int argument is ignored.
     */
    public SdkLogFileFilter(int i) {}
}
