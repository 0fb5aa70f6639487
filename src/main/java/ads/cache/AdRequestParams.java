/*
 * A mutable bundle of the ids, ad type, version, extra text and timeout for one ad request; the
 * version defaults to "0".
 */
package ads.cache;

public final class AdRequestParams {
    public String appId;
    public String sourceName;
    public String version = "0";
    public String placementId;
    public String unitId;
    public int adType;
    public String extra = "";
    public int timeout;
}
