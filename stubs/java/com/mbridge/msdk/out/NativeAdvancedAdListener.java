// Stand-in for com.mbridge.msdk.out.NativeAdvancedAdListener (Mintegral SDK, com.mbridge.msdk.oversea), not served by any registry.
package com.mbridge.msdk.out;

/**
 * Events of an advanced native ad.
 */
public interface NativeAdvancedAdListener {
    void onLoadSuccessed(MBridgeIds ids);

    void onLoadFailed(MBridgeIds ids, String msg);

    void onLogImpression(MBridgeIds ids);

    void onClick(MBridgeIds ids);

    void onClose(MBridgeIds ids);
}
