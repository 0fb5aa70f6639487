// Stand-in for androidx.constraintlayout.core.widgets.analyzer.gT4bN7dS_2, a shrinker-made outline helper that no library holds.
package androidx.constraintlayout.core.widgets.analyzer;

import java.util.List;

/** The entry fromEnd places before the end of a list (1 = the last entry). */
public final class gT4bN7dS_2 {
    private gT4bN7dS_2() {}

    public static Object gT4bN7dS(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
