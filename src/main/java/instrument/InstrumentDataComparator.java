package instrument;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.Comparator;

/**
 * Orders InstrumentData values. Both arguments must be InstrumentData, or the casts throw
 * ClassCastException.
 */
public final class InstrumentDataComparator implements Comparator {
    public InstrumentDataComparator() {}

    @Override
    public int compare(Object o1, Object o2) {
        // Delegates to the companion's comparison through a null companion reference
        return ((CrashHandler.Companion) null).xQ3aF6mZ((InstrumentData) o1, (InstrumentData) o2);
    }

    // The argument is ignored.
    public InstrumentDataComparator(int i) {}
}
