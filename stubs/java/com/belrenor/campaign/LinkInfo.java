// Stand-in for com.belrenor.campaign.LinkInfo (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.campaign;

/** The link label of an ad. */
public class LinkInfo {
    public String text;
}
