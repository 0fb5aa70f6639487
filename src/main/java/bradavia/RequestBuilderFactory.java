package bradavia;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class RequestBuilderFactory implements Function0 {
    public RequestBuilderFactory() {}

    /**
     * Function0 adapter that makes the empty engine-capabilities map of a request builder; every
     * invoke makes a new map, nothing is cached.
     */
    @Override
    public Object invoke() {
        return new LinkedHashMap<>();
    }

    public RequestBuilderFactory(int i) {}
}
