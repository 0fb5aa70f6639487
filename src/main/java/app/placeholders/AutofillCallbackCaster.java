/*
 * Casts an Object to AutofillCallback; null passes through, other types throw ClassCastException.
 */
package app.placeholders;

import android.view.autofill.AutofillManager;

public final class AutofillCallbackCaster {
    public static AutofillManager.AutofillCallback asAutofillCallback(Object value) {
        return (AutofillManager.AutofillCallback) value;
    }
}
