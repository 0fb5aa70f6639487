/*
 * Builds a play-log request for /api/log/vod_play. It carries the video, collection, view time,
 * play type, source page and vod_type, plus the device network type. setParams sets everything
 * except network and returns the same instance.
 */
package com.jalrilio.duanju.http.api

import com.blankj.utilcode.util.NetworkUtils
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class LogVodPlayApi : IRequestApi {
    override fun getApi(): String {
        return "/api/log/vod_play"
    }

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    @HttpRename("collection_id")
    private var collection_id: Int = 0

    @HttpRename("collection")
    private var collection: Int = 0

    @HttpRename("view_time")
    private var view_time: Int = 0

    @HttpRename("type")
    private var type: Int = 0

    @HttpRename("from_page")
    private var from_page: Int = 0

    @HttpRename("vod_type")
    private var vod_type: Int = 0

    /**
     * Read once, when the instance is created. A request object built earlier and sent later
     * reports the network type from its creation, not from send time.
     */
    @HttpRename("network")
    private var network: String = NetworkUtils.getNetworkType().name

    // type is sent as 1 when isTypeOne is set, otherwise 2
    fun setParams(vod_id: Int, collection_id: Int, collection: Int, view_time: Int, isTypeOne: Boolean, from_page: Int, vod_type: Int = 0): LogVodPlayApi {
        this.vod_id = vod_id
        this.collection_id = collection_id
        this.collection = collection
        this.view_time = view_time
        this.type = if (isTypeOne) 1 else 2
        this.from_page = from_page
        this.vod_type = vod_type
        return this
    }
}
