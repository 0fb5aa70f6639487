package androidx.media3.container;

import java.util.ArrayList;

/** Helper functions for appending objects to a list. */
public final class xQ3aF6mZ {
    /**
     * The list is mutated, and the returned sum is independent of it. A null list throws before
     * anything is summed.
     */
    public static int gT4bN7dS(int i, ArrayList arrayList, int length, int numBytesInObu) {
        // The int is boxed to an Integer before it is added.
        arrayList.add(i);
        return length + numBytesInObu;
    }
}
