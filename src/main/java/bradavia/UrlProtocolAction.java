package bradavia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlProtocolAction implements Function1 {
    public UrlProtocolAction() {}

    /**
     * Function1 adapter for Ktor's default (empty) URL block: it sets nothing on the URLBuilder.
     */
    @Override
    public Object invoke(Object url) {
        return Unit.INSTANCE;
    }

    public UrlProtocolAction(int i) {}
}
