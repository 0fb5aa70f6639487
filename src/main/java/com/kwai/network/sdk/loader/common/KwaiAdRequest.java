/*
 * Describes a single ad request: a position id plus a mutable map of extra string parameters,
 * which starts with bid-floor and mediation defaults.
 */
package com.kwai.network.sdk.loader.common;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class KwaiAdRequest {

    public final String positionId;  //位置 id


    public Map<String, String> extraParams = new HashMap<String, String>();


    public KwaiAdRequest(@NonNull String positionId) {
        this.positionId = positionId;
        // Defaults are put in before the caller gets the object, so values the caller puts
        // afterwards under the same keys replace them.
        initDefaultParams();
    }

    /**
     * Calling this again resets these three keys to their defaults and keeps every other entry.
     */
    public void initDefaultParams() {
        extraParams.put("bidfloor", "0");
        extraParams.put("bidfloorcur", "USD");
        extraParams.put("knMediationType", "0");
    }
}
