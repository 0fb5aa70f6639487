package bradavia;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestParamsBuilder implements Function1 {
    public RequestParamsBuilder() {}

    /**
     * Function1 adapter; a non-HttpRequestBuilder argument throws ClassCastException. The int
     * constructor behaves the same.
     */
    @Override
    public Object invoke(Object builder) {
        return BuildersJvmKt.uE3dG7qF((HttpRequestBuilder) builder);
    }

    public RequestParamsBuilder(int i) {}
}
