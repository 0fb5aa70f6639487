/*
 * Wraps key and value in an android.util.Pair and appends it to list.
 */
package app.pairs;

import android.util.Pair;

import java.util.ArrayList;

public final class PairListUtil {
    public static void addPair(String key, String value, ArrayList list) {
        list.add(new Pair<>(key, value));
    }
}
