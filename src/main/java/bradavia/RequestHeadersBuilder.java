package bradavia;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestHeadersBuilder implements Function1 {
    public RequestHeadersBuilder() {}

    /**
     * Function1 adapter; a non-HttpRequestBuilder argument throws ClassCastException. The int
     * constructor behaves the same.
     */
    @Override
    public Object invoke(Object builder) {
        return BuildersJvmKt.mZ6uE8aF((HttpRequestBuilder) builder);
    }

    public RequestHeadersBuilder(int i) {}
}
