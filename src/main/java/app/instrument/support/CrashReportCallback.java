/*
 * Feature callback that passes the enabled flag it receives, unchanged, to
 * InstrumentManager.xQ3aF6mZ.
 */
package app.instrument.support;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

public final class CrashReportCallback implements FeatureManager.Callback {
    public CrashReportCallback() {}

    @Override
    public final void onCompleted(boolean enabled) {
        InstrumentManager.xQ3aF6mZ(enabled);
    }

    /**
     * The int argument is ignored.
     */
    public CrashReportCallback(int i) {}
}
