/*
 * Requests one entry of a video's collection, sending both vod_id and collection_id, which are set
 * together in one call.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class VodCollectionApi implements IRequestApi{

    @HttpRename("collection_id")
    private int collection_id;
    @HttpRename("vod_id")
    private int vod_id;

    @NotNull
    @Override
    public String getApi() {
        return "/api/video/collection";
    }

    /**
     * Parameters come in the order vod_id then collection_id, the reverse of the field order
     * above; both are ints, so swapped arguments compile and silently send the wrong ids.
     */
    @NotNull
    public final VodCollectionApi setParams(int vod_id, int collection_id) {
        this.vod_id = vod_id;
        this.collection_id = collection_id;
        return this;
    }
}
