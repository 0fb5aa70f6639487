/*
 * A mutable record of statistics for one ad event, covering ids, placement, network, platform,
 * price, revenue type, timings and flags. The numeric fields start at zero, network and
 * revenueType start empty, and the other text fields stay null until a caller sets them. toString
 * prints every field in a fixed order for logging.
 */
package ads.cache;

public final class StatAd {

    public long costTime = 0L;
    public long apiCostTime = 0L;
    public String revenueType = "";
    public double adPrice = 0.0;
    public String extraMsg;
    public String userID;
    public String requestID;
    public String sourceID;
    public String adID;
    public String adPlcID;
    public int type;
    public String network = "";
    public String platform;
    public String materialId;//广告素材id
    public int adType;
    public int isBrush;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so an unset field prints as 'null' and an empty
        // one as '', which keeps the two cases apart in logs.
        return "StatAd{" +
                "adPlcID='" + adPlcID + '\'' +
                ", adType=" + adType +
                ", adID='" + adID + '\'' +
                ", sourceID='" + sourceID + '\'' +
                ", platform='" + platform + '\'' +
                ", type=" + type +
                ", userID='" + userID + '\'' +
                ", extraMsg='" + extraMsg + '\'' +
                ", requestID='" + requestID + '\'' +
                ", materialId='" + materialId + '\'' +
                ", isBrush=" + isBrush +
                ", costTime=" + costTime +
                ", apiCostTime=" + apiCostTime +
                ", revenueType='" + revenueType + '\'' +
                ", adPrice=" + adPrice +
                ", network='" + network + '\'' +
                '}';
    }
}
