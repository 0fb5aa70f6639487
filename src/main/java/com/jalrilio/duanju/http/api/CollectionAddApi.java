/*
 * Builds the request that adds one video to the user's saved list, with vod_id as its single sent
 * value.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class CollectionAddApi implements IRequestApi {
    /**
     * HttpRename fixes the sent key as vod_id, and the default of 1 is sent unchanged if setParams
     * is never called.
     */
    @HttpRename(value = "vod_id")
    private int vod_id = 1;

    @NotNull
    @Override
    public String getApi() {
        return "/api/user_vod/add";
    }

    @NotNull
    public final CollectionAddApi setParams(int vod_id) {
        this.vod_id = vod_id;
        return this;
    }


}
