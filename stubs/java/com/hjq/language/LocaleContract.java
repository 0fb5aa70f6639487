// Stand-in for com.hjq.language.LocaleContract (MultiLanguages library, not served by any registry): locales by name.
package com.hjq.language;

import java.util.Locale;

public final class LocaleContract {

    private LocaleContract() {
    }

    /** Simplified Chinese. */
    public static Locale getSimplifiedChineseLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    /** Traditional Chinese. */
    public static Locale getTraditionalChineseLocale() {
        return Locale.TRADITIONAL_CHINESE;
    }

    /** English. */
    public static Locale getEnglishLocale() {
        return Locale.ENGLISH;
    }

    /** Portuguese. */
    public static Locale getPortugalLocale() {
        return new Locale("pt");
    }
}
