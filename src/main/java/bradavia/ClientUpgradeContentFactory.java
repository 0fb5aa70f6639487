package bradavia;

import io.ktor.client.request.ClientUpgradeContent;

import kotlin.jvm.functions.Function0;

public final class ClientUpgradeContentFactory implements Function0 {
    public ClientUpgradeContentFactory() {}

    /**
     * Function0 adapter; every invoke makes a new factory call, nothing is cached.
     */
    @Override
    public Object invoke() {
        return ClientUpgradeContent.iY7uS1eW();
    }

    public ClientUpgradeContentFactory(int i) {}
}
