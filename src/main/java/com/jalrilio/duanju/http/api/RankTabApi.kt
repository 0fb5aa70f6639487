/*
 * Requests the topic list from /api/topic/list by type and page. RankTabBean models one topic in
 * the reply.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class RankTabApi : IRequestApi {
    override fun getApi(): String {
        return "/api/topic/list"
    }

    /**
     * type_id and pn are strings here, not numbers. Both start as "1".
     */
    @HttpRename("type_id")
    private var typeid: String = "1"

    @HttpRename("pn")
    private var pn: String = "1"

    @HttpRename("vod_type")
    private var vod_type: Int = 0

    fun setParams(typeid: String, pn: String, vod_type: Int = 0): RankTabApi {
        this.typeid = typeid
        this.pn = pn
        this.vod_type = vod_type
        return this
    }

    /**
     * vod_type is the only mutable property, so it can be changed on a bean after it is built.
     */
    data class RankTabBean(
        val id: Int,
        val name: String,
        val icon: String,
        val content: String,
        val user_num: Int,
        var vod_type: Int = 0
    ) {
        /**
         * Returns only name, so converting a bean to text shows just the topic name.
         */
        override fun toString(): String {
            return name
        }
    }
}
