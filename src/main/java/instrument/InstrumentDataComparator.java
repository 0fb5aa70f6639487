/*
 * Comparator for raw collections of InstrumentData that uses its compareTo. An element of any
 * other type throws ClassCastException.
 */
package instrument;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

public final class InstrumentDataComparator implements Comparator {
    public InstrumentDataComparator() {}

    @Override
    public int compare(Object o1, Object o2) {
        return ((InstrumentData) o1).compareTo((InstrumentData) o2);
    }

    // The argument is ignored.
    public InstrumentDataComparator(int i) {}
}
