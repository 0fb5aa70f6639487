// Stand-in for androidx.sqlite.db.framework.pD5sB9kL, an outline helper class that the shrinker placed in that package (no library has it): a fresh random id.
package androidx.sqlite.db.framework;

import java.util.UUID;

public final class pD5sB9kL {

    private pD5sB9kL() {
    }

    /** A new random id; the argument names the expression checked for null, as the shrunk code passed it. */
    public static String gT4bN7dS(String expression) {
        return UUID.randomUUID().toString();
    }
}
