/*
 * Builds a log request for /api/log/vod that reports a video and collection. setParams sets all
 * four fields and returns the same instance for chaining.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class LogVodDownloadApi : IRequestApi {
    override fun getApi(): String {
        return "/api/log/vod"
    }

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    @HttpRename("collection_id")
    private var collection_id: Int = 0

    @HttpRename("collection")
    private var collection: Int = 0

    @HttpRename("vod_type")
    private var vod_type: Int = 0


    /**
     * vod_type may be omitted. It then goes out as 0, the same value the field holds before any
     * call.
     */
    fun setParams(vod_id: Int, collection_id: Int, collection: Int, vod_type: Int = 0): LogVodDownloadApi {
        this.vod_id = vod_id
        this.collection_id = collection_id
        this.collection = collection
        this.vod_type = vod_type
        return this
    }
}
