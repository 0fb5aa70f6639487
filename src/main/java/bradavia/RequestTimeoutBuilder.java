package bradavia;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestTimeoutBuilder implements Function1 {
    public RequestTimeoutBuilder() {}

    /**
     * Function1 adapter; a non-HttpRequestBuilder argument throws ClassCastException. The int
     * constructor behaves the same.
     */
    @Override
    public Object invoke(Object builder) {
        return BuildersJvmKt.uE1rO5qF((HttpRequestBuilder) builder);
    }

    public RequestTimeoutBuilder(int i) {}
}
