// Stand-in for app.ads.AdConfigStore (the in-house ad mediation layer's saved ad configuration), not served by any registry.
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad configuration the server last sent, kept in the app's preferences. */
public final class AdConfigStore {
    private static final String PREFS = "ad_config";
    private static final String KEY = "config";

    private static SharedPreferences preferences;
    private static String config = "";

    private AdConfigStore() {}

    /** The store of the given app; it must be asked for before load(). */
    public static SharedPreferences requireConfig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences;
    }

    /** Reads the saved configuration (empty when none was saved). */
    public static String load() {
        config = preferences == null ? "" : preferences.getString(KEY, "");
        return config;
    }
}
