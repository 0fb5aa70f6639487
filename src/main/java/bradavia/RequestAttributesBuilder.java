package bradavia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestAttributesBuilder implements Function1 {
    public RequestAttributesBuilder() {}

    /**
     * Function1 adapter for Ktor's default (empty) request block: it sets nothing on the builder.
     * The int constructor behaves the same.
     */
    @Override
    public Object invoke(Object builder) {
        return Unit.INSTANCE;
    }

    public RequestAttributesBuilder(int i) {}
}
