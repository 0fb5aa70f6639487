// Stand-in for androidx.browser.trusted.mK3dP5rO, a shrinker-made string helper in no released library (called by com.jalrilio.duanju.ui.activity.HomeActivity).
package androidx.browser.trusted;

public final class mK3dP5rO {

    private mK3dP5rO() {
    }

    /** Joins a key prefix and a suffix, e.g. ("task_tab_guide_watched_", 12) gives "task_tab_guide_watched_12". */
    public static String gT4bN7dS(String prefix, Object suffix) {
        return prefix + suffix;
    }
}
