/*
 * Sends an unlock order to /api/user_order/add for one collection of a vod, identified by vod_id,
 * collection_id, collection_title and collection. The type field chooses how it is unlocked.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class GoldOrAdLockApi : IRequestApi {

    override fun getApi(): String {
        return "/api/user_order/add"
    }

    /**
     * 解锁方式（金币或广告）
     */
    @HttpRename("type")
    private var type: Int = 0

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    @HttpRename("collection_id")
    private var collection_id: Int = 0

    @HttpRename("collection_title")
    private var collection_title: String = ""

    @HttpRename("collection")
    private var collection: Int = 0


    /**
     * Fills every parameter in one call and returns this for chaining. No value is checked, so
     * zero ids or an empty title are stored unchanged.
     */
    fun setParams(
        type: Int,
        vod_id: Int,
        collection_id: Int,
        collection_title: String,
        collection: Int,
    ): GoldOrAdLockApi {
        this.type = type
        this.vod_id = vod_id
        this.collection_id = collection_id
        this.collection_title = collection_title
        this.collection = collection
        return this
    }

}
