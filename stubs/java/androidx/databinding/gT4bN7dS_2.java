// Stand-in for androidx.databinding.gT4bN7dS_2, a shrinker-made string helper in no released library (called by com.jalrilio.duanju.DataBinderMapperImpl).
package androidx.databinding;

public final class gT4bN7dS_2 {

    private gT4bN7dS_2() {
    }

    /** Joins a message and a value, e.g. ("Received: ", tag) gives "Received: " + tag. */
    public static String gT4bN7dS(String text, Object value) {
        return text + value;
    }
}
