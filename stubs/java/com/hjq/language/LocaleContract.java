// Stand-in for com.hjq.language.LocaleContract (MultiLanguages library, not served by any registry): locales by name.
package com.hjq.language;

import java.util.Locale;

public final class LocaleContract {

    private LocaleContract() {
    }

    /** English. */
    public static Locale yM6iC9aR() {
        return Locale.ENGLISH;
    }

    /** Portuguese. */
    public static Locale iW6bN4hL() {
        return new Locale("pt");
    }
}
