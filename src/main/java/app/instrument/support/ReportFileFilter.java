/*
 * Filename filter whose accept result comes entirely from InstrumentUtility.rJ8cV2hG, given the
 * directory and name.
 */
package app.instrument.support;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public ReportFileFilter() {}

    @Override
    public final boolean accept(File file, String name) {
        return InstrumentUtility.rJ8cV2hG(file, name);
    }

    /**
     * The int argument is ignored.
     */
    public ReportFileFilter(int i) {}
}
