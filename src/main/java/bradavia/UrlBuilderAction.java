package bradavia;

import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.URLBuilder;

import kotlin.jvm.functions.Function1;

public final class UrlBuilderAction implements Function1 {
    public UrlBuilderAction() {}

    /**
     * Function1 adapter over URLBuilder; any other argument type throws ClassCastException.
     */
    @Override
    public Object invoke(Object url) {
        return HttpRequestKt.gT4bN7dS((URLBuilder) url);
    }

    public UrlBuilderAction(int i) {}
}
