/*
 * Requests the recommend-top list, sending topType and vod_id, both set through chainable setters.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class RecommendTopApi implements IRequestApi  {

    /**
     * topType defaults to 1 and vod_id to 0 until their setters run; the HttpRename keys match the
     * field names, so the values go out as topType and vod_id.
     */
    @HttpRename(value = "topType")
    private int topType = 1;
    @HttpRename(value = "vod_id")
    private int vod_id;

    @NotNull
    @Override
    public String getApi() {
        return "/api/search/recommend_top";
    }

    @NotNull
    public final RecommendTopApi setTopType(int topType) {
        this.topType = topType;
        return this;
    }

    @NotNull
    public final RecommendTopApi setVodId(int vod_id) {
        this.vod_id = vod_id;
        return this;
    }
}
