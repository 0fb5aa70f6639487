/*
 * Builds a like request for /api/user_like/add. Each annotated field is sent under its given name.
 * setParams fills all four fields in one call and returns the same instance, so it can be chained
 * straight into the request.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class LikeAddApi : IRequestApi {
    override fun getApi(): String {
        return "/api/user_like/add"
    }

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    @HttpRename("collection_id")
    private var collection_id: Int = 0

    @HttpRename("collection_title")
    private var collection_title: String = ""

    /**
     * All four fields go out even if never set: zeros and an empty title.
     */
    @HttpRename("collection")
    private var collection: Int = 0

    fun setParams(vod_id: Int, collection_id: Int, collection_title: String, collection: Int): LikeAddApi {
        this.vod_id = vod_id
        this.collection_id = collection_id
        this.collection_title = collection_title
        this.collection = collection
        return this
    }
}
