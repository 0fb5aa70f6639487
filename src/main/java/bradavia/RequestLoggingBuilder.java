package bradavia;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestLoggingBuilder implements Function1 {
    public RequestLoggingBuilder() {}

    /**
     * Function1 adapter; a non-HttpRequestBuilder argument throws ClassCastException. The int
     * constructor behaves the same.
     */
    @Override
    public Object invoke(Object builder) {
        return BuildersJvmKt.sV1aF6dG((HttpRequestBuilder) builder);
    }

    public RequestLoggingBuilder(int i) {}
}
