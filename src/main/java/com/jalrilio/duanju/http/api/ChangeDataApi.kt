/*
 * Builds the topic swap-batch request: a topic id, a page size and a string of vod ids to leave
 * out are set through setParams and sent to the path from getApi.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 专题-获取换一批数据
 */
class ChangeDataApi : IRequestApi {
    override fun getApi(): String {
        return "/api/topic/change"
    }

    // 专题id
    @HttpRename("topic_id")
    private var topic_id: Int = 0

    // 每页条数，默认12
    @HttpRename("psize")
    private var psize: Int = 12

    // 不包含ids
    @HttpRename("not_vod_ids")
    private var not_vod_ids: String = ""

    /**
     * Every argument is required here, so the field default psize of 12 applies only if setParams
     * is never called.
     */
    fun setParams(
        topic_id: Int,
        psize: Int,
        not_vod_ids: String
    ): ChangeDataApi {
        this.topic_id = topic_id
        this.psize = psize
        this.not_vod_ids = not_vod_ids
        return this
    }
}
