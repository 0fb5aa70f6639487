package app.anr;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

/**
 * Raw Comparator over InstrumentData. The ordering is InstrumentData.compareTo, and
 * other element types throw ClassCastException.
 */
public final class InstrumentComparator implements Comparator {
    public InstrumentComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((InstrumentData) first).compareTo((InstrumentData) second);
    }

    public InstrumentComparator(int i) {
    }
}
