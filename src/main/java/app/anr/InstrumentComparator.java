package app.anr;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.Comparator;

/**
 * Raw Comparator over InstrumentData. The ordering is whatever ANRHandler.gT4bN7dS returns, and
 * other element types throw ClassCastException.
 */
public final class InstrumentComparator implements Comparator {
    public InstrumentComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return ANRHandler.gT4bN7dS((InstrumentData) first, (InstrumentData) second);
    }

    public InstrumentComparator(int i) {
    }
}
