// Stand-in for com.hjq.language.OnLanguageListener (MultiLanguages library, not served by any registry): told when the locale changes.
package com.hjq.language;

import java.util.Locale;

public interface OnLanguageListener {

    /** The system's locale changed. */
    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);

    /** The app's chosen locale changed. */
    void onAppLocaleChange(Locale oldLocale, Locale newLocale);
}
