package androidx.media3.container;

/** Helper functions for performing offset arithmetics. */
public final class rJ8cV2hG {
    /**
     * Plain int arithmetic that wraps silently on overflow. For example, start 2, offset 3,
     * multiplier 4 and total 100 give 100 - 20 = 80.
     */
    public static int gT4bN7dS(int start, int offset, int multiplier, int total) {
        return total - (start + offset) * multiplier;
    }
}
