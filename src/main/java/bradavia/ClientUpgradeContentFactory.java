package bradavia;

import io.ktor.utils.io.ByteChannelKt;

import kotlin.jvm.functions.Function0;

public final class ClientUpgradeContentFactory implements Function0 {
    public ClientUpgradeContentFactory() {}

    /**
     * Function0 adapter that makes the content channel of a client upgrade (no auto-flush); every
     * invoke makes a new channel, nothing is cached.
     */
    @Override
    public Object invoke() {
        return ByteChannelKt.ByteChannel(false);
    }

    public ClientUpgradeContentFactory(int i) {}
}
