package bradavia;

import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.URLBuilder;

import kotlin.jvm.functions.Function1;

public final class UrlProtocolAction implements Function1 {
    public UrlProtocolAction() {}

    /**
     * Function1 adapter over URLBuilder; any other argument type throws ClassCastException.
     */
    @Override
    public Object invoke(Object url) {
        return HttpRequestKt.xQ3aF6mZ((URLBuilder) url);
    }

    public UrlProtocolAction(int i) {}
}
