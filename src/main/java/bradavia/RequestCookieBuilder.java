package bradavia;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestCookieBuilder implements Function1 {
    public RequestCookieBuilder() {}

    /**
     * Function1 adapter; a non-HttpRequestBuilder argument throws ClassCastException. The int
     * constructor behaves the same.
     */
    @Override
    public Object invoke(Object builder) {
        return BuildersJvmKt.pX5qF8iW((HttpRequestBuilder) builder);
    }

    public RequestCookieBuilder(int i) {}
}
