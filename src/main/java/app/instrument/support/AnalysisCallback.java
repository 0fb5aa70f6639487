/*
 * Feature callback that passes the enabled flag it receives, unchanged, to
 * InstrumentManager.gT4bN7dS.
 */
package app.instrument.support;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

public final class AnalysisCallback implements FeatureManager.Callback {
    public AnalysisCallback() {}

    @Override
    public final void onCompleted(boolean enabled) {
        InstrumentManager.gT4bN7dS(enabled);
    }

    /**
     * The int argument is ignored.
     */
    public AnalysisCallback(int i) {}
}
