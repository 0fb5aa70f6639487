// Stand-in for com.belrenor.campaign.Campaign (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.campaign;

/** One ad as the renderer shows it. */
public class Campaign {
    public EndcardSetting endcardSetting;
    public int adType;
    public int format;
    public String imageUrl;
    public String iconUrl;
    public boolean rotationEnabled;
    public String title;
    public String endcardUrl;
    public LinkInfo linkInfo;
    public String description;
    public double rating;
    public int ratingCount;
    public String ctaText;
}
