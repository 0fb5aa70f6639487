// Stand-in for com.moloco.sdk.acm.recorder.MetricsRecorder (Moloco ads SDK), not served by any registry.
package com.moloco.sdk.acm.recorder;

/** Records the SDK's metrics; the ad SDK is not rebuilt, so nothing is recorded. */
public interface MetricsRecorder {
}
