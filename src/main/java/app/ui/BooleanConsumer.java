/*
 * Function1 that unboxes its Boolean argument, so null or non-Boolean input throws, then returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanConsumer implements Function1 {
    public BooleanConsumer() {
    }

    @Override
    public final Object invoke(Object param) {
        ((Boolean) param).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanConsumer(int i) {
    }
}
