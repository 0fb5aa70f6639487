// Stand-in for com.belrenor.campaign.EndcardSetting (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.campaign;

/** How an ad's end card is laid out: orientation 1 = portrait, 2 = landscape, other = follow the device. */
public class EndcardSetting {
    public int orientation;
}
