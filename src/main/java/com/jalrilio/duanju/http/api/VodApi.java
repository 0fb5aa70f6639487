/*
 * Requests the result for one video, identified by vod_id, which stays 0 until setParams sets it.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class VodApi implements IRequestApi {

    @HttpRename(value = "vod_id")
    private int vod_id;

    @NotNull
    @Override
    public String getApi() {
        return "/api/video/result";
    }

    @NotNull
    public final VodApi setParams(int vod_id) {
        this.vod_id = vod_id;
        return this;
    }
}
