// Stand-in for com.mbridge.msdk.out.MBridgeIds (Mintegral SDK, com.mbridge.msdk.oversea), not served by any registry.
package com.mbridge.msdk.out;

/**
 * The placement and unit an event belongs to.
 */
public class MBridgeIds {
    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "MBridgeIds{placementId='" + placementId + "', unitId='" + unitId + "'}";
    }
}
