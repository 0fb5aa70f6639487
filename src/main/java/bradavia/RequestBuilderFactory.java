package bradavia;

import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function0;

public final class RequestBuilderFactory implements Function0 {
    public RequestBuilderFactory() {}

    /**
     * Function0 adapter; every invoke makes a new factory call, nothing is cached.
     */
    @Override
    public Object invoke() {
        return HttpRequestBuilder.gT4bN7dS();
    }

    public RequestBuilderFactory(int i) {}
}
