/*
 * Runs once to turn an ad-config response into per-ad-type entries for the debug screen. It loads
 * the config store first. A non-zero status shows a failure message and stops. Otherwise it parses
 * the JSON text stored under "result" and fills the activity's adDataMap with position-id and
 * thirdPosID pairs, then refreshes the view. Any exception is logged, not rethrown.
 */
package app.listener;

import com.yk.e.activity.DebugToolActivity;
import com.yk.e.util.AdLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdDataParser implements Runnable {
    public final DebugToolContext owner;
    public final int status;
    public final HashMap resultMap;

    public AdDataParser(DebugToolContext activity2, int i, HashMap hashMap) {
        this.owner = activity2;
        this.status = i;
        this.resultMap = hashMap;
    }

    @Override
    public final void run() {
        try {
            app.ads.AdConfigStore.requireConfig(owner.context).getClass();
            app.ads.AdConfigStore.load();
            // Any non-zero status is treated as a failed fetch, and adDataMap is left untouched.
            if (status != 0) {
                DebugToolActivity activity3 = owner.activity;
                int HttpErrorMsg = DebugToolActivity.errorCode;
                activity3.showMessage("广告参数获取失败");
                return;
            }
            // A missing "result" key becomes the text "null", which JSONObject cannot parse as an
            // object, so control ends in the catch block.
            String longMsg = String.valueOf(this.resultMap.get("result"));
            JSONObject result = new JSONObject(longMsg).optJSONObject("data");
            if (result != null) {
                // The expected shape is data.adList mapping ad type to an array of objects, each
                // of which maps a position id to an array of info objects.
                JSONObject adpList = result.optJSONObject("adList");
                if (adpList != null) {
                    Iterator keys = adpList.keys();
                    while (keys.hasNext()) {
                        String adType = (String) keys.next();
                        JSONArray adItemArray = adpList.optJSONArray(adType);
                        if (adItemArray != null) {
                            for (int i = 0; i < adItemArray.length(); i++) {
                                JSONObject adItemObject = adItemArray.getJSONObject(i);
                                Iterator adPosIds = adItemObject.keys();
                                while (adPosIds.hasNext()) {
                                    DebugToolActivity activity4 = owner.activity;
                                    TextPair tp = new TextPair();
                                    tp.text = (String) adPosIds.next();

                                    JSONArray infolis = adItemObject.optJSONArray(tp.text);
                                    if (infolis != null && infolis.length() > 0) {
                                        JSONObject firstInfo = infolis.getJSONObject(0);
                                        // The label stays unset when the info array is missing or
                                        // empty, and a missing thirdPosID gives "".
                                        tp.label = firstInfo.optString("thirdPosID", "");
                                    }

                                    // The map is keyed by ad type, so each later position id of
                                    // the same type overwrites the earlier one, and only the last
                                    // pair iterated is kept per type.
                                    owner.activity.adDataMap.put(adType, tp);
                                }
                            }
                        }
                    }
                    // The refresh only runs when adList is present.
                    DebugToolActivity.refreshAdData(owner.activity);
                }
            }
            AdLog.i("DebugToolActivity", "adDataMap " + owner.activity.adDataMap.toString());
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }
}
