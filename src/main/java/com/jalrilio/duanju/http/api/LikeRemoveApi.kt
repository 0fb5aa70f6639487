/*
 * Builds an unlike request for /api/user_like/remove. It names the video and, in one string, the
 * collections to remove.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class LikeRemoveApi : IRequestApi {
    override fun getApi(): String {
        return "/api/user_like/remove"
    }

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    /**
     * Sent exactly as given; setParams does no splitting or joining of the ids.
     */
    @HttpRename("collection_ids")
    private var collection_ids: String = ""

    fun setParams(vod_id: Int, collection_ids: String): LikeRemoveApi {
        this.vod_id = vod_id
        this.collection_ids = collection_ids
        return this
    }
}
