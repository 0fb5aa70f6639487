package bradavia;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestPluginBuilder implements Function1 {
    public RequestPluginBuilder() {}

    /**
     * Function1 adapter; a non-HttpRequestBuilder argument throws ClassCastException. The int
     * constructor behaves the same.
     */
    @Override
    public Object invoke(Object builder) {
        return BuildersJvmKt.kP1gT2wE((HttpRequestBuilder) builder);
    }

    public RequestPluginBuilder(int i) {}
}
