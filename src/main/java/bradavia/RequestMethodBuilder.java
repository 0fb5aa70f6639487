package bradavia;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestMethodBuilder implements Function1 {
    public RequestMethodBuilder() {}

    /**
     * Function1 adapter; a non-HttpRequestBuilder argument throws ClassCastException. The int
     * constructor behaves the same.
     */
    @Override
    public Object invoke(Object builder) {
        return BuildersJvmKt.oJ9bN5xQ((HttpRequestBuilder) builder);
    }

    public RequestMethodBuilder(int i) {}
}
