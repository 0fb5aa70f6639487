// Stand-in for com.hjq.language.MultiLanguages (MultiLanguages library, not served by any registry): keeps the app's chosen locale in SharedPreferences and applies it to contexts.
package com.hjq.language;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The listener is a public static field here, unlike MultiLanguages, which takes it through
 * setOnLanguageListener.
 */
public final class MultiLanguages {

    /** Told about system and app locale changes. */
    public static OnLanguageListener languageListener;

    private static final String PREFS = "language_setting";

    private static final String KEY_LANGUAGE = "key_language";

    private static final String KEY_COUNTRY = "key_country";

    private static Locale systemLocale;

    private MultiLanguages() {
    }

    /**
     * Starts watching the system locale. With inject, every activity created afterwards gets the app's
     * locale in its resources, also when it does not wrap its base context.
     */
    public static void init(Application application, boolean inject) {
        systemLocale = systemLocale();
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Locale newLocale = systemLocale();
                if (newLocale.equals(systemLocale)) {
                    return;
                }
                Locale oldLocale = systemLocale;
                systemLocale = newLocale;
                if (isSystemLanguage(application)) {
                    apply(application.getResources(), newLocale);
                }
                if (languageListener != null) {
                    languageListener.onSystemLocaleChange(oldLocale, newLocale);
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
        if (inject) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    apply(activity.getResources(), getAppLanguage(activity));
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    /** A context whose resources use the app's locale. */
    public static Context attach(Context base) {
        if (base == null || isSystemLanguage(base)) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(getAppLanguage(base));
        return base.createConfigurationContext(config);
    }

    /** The app's locale: the chosen one, else the system's. */
    public static Locale getAppLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return systemLocale();
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    private static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** True while no locale has been chosen, so the app follows the system. */
    public static boolean isSystemLanguage(Context context) {
        return TextUtils.isEmpty(prefs(context).getString(KEY_LANGUAGE, null));
    }

    /** Chooses the app's locale and applies it to the app's resources; true when it changed. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale oldLocale = getAppLanguage(context);
        prefs(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        apply(context.getApplicationContext().getResources(), locale);
        if (locale.equals(oldLocale)) {
            return false;
        }
        if (languageListener != null) {
            languageListener.onAppLocaleChange(oldLocale, locale);
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        if (locale.equals(config.getLocales().get(0))) {
            return;
        }
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
