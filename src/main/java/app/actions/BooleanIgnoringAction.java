/*
 * Kotlin one-argument function that unboxes a Boolean argument and always returns Unit, discarding
 * the value.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoringAction implements Function1 {
    public BooleanIgnoringAction() {}

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanIgnoringAction(int i) {}
}
