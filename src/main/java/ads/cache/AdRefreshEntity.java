/*
 * Pairs a placement id and an ad type with a JSON array, and prints all three through toString for
 * logging.
 */
package ads.cache;

import org.json.JSONArray;

public final class AdRefreshEntity {
    public String adPlcID = "";
    public int adType;
    public JSONArray jsonArray;

    @Override
    public String toString() {
        return "AdRefreshEntity{" +
                "adType=" + adType +
                ", adPlcID='" + adPlcID + '\'' +
                ", jsonArray=" + jsonArray +
                '}';
    }
}
