/*
 * Request for the look-time endpoint. setParams fills all seven fields in one call and returns the
 * same object for chaining. Each field is sent under the name in its HttpRename, and a field never
 * set goes out as 0.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * Reports how long an episode was watched (watch_region, in seconds) and how it was entered.
 */
class VodLookTimeApi : IRequestApi {
    override fun getApi(): String {
        return "/api/log/look_time"
    }

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    @HttpRename("collection_id")
    private var collection_id: Int = 0

    @HttpRename("source_id")
    private var source_id: Int = 0

    @HttpRename("enter_type")
    private var enter_type: Int = 0

    @HttpRename("watch_region")
    private var watch_region: Int = 0

    @HttpRename("get_type")
    private var get_type: Int = 0

    @HttpRename("is_tehui")
    private var is_tehui: Int = 0

    /**
     * Every value is required and overwrites the previous one, so a reused object sends only the
     * latest call's values.
     */
    fun setParams(
        vod_id: Int,
        collection_id: Int,
        source_id: Int,
        enter_type: Int,
        watch_region: Int,
        get_type: Int,
        is_tehui: Int
    ): VodLookTimeApi {
        this.vod_id = vod_id
        this.collection_id = collection_id
        this.source_id = source_id
        this.enter_type = enter_type
        this.watch_region = watch_region
        this.get_type = get_type
        this.is_tehui = is_tehui
        return this
    }
}
