package bradavia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestHeadersBuilder implements Function1 {
    public RequestHeadersBuilder() {}

    /**
     * Function1 adapter for Ktor's default (empty) request block: it sets nothing on the builder.
     * The int constructor behaves the same.
     */
    @Override
    public Object invoke(Object builder) {
        return Unit.INSTANCE;
    }

    public RequestHeadersBuilder(int i) {}
}
