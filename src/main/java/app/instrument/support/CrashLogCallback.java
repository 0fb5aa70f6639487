/*
 * Feature callback that passes the enabled flag it receives, unchanged, to
 * InstrumentManager.rJ8cV2hG.
 */
package app.instrument.support;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

public final class CrashLogCallback implements FeatureManager.Callback {
    public CrashLogCallback() {}

    @Override
    public final void onCompleted(boolean enabled) {
        InstrumentManager.rJ8cV2hG(enabled);
    }

    /**
     * The int argument is ignored.
     */
    public CrashLogCallback(int i) {}
}
