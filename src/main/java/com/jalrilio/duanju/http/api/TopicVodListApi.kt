/*
 * Requests one page of a topic's video list. setParams sets the topic name, id, page number pn and
 * vod_type, and each is sent under its HttpRename key. TopicBean models a topic along with its
 * VodDataBean list.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class TopicVodListApi : IRequestApi {
    data class TopicBean(
        val id: Int,
        val type_id: Int,
        val name: String,
        val icon: String,
        val content: String,
        val user_num: Int,
        val vod_list: List<VodDataBean>
    )

    @HttpRename("topic_id")
    private var topic_id: Int = 0

    @HttpRename("vod_type")
    private var vod_type: Int = 0

    @HttpRename("topic_name")
    private var topic_name: String = ""

    @HttpRename("pn")
    private var pn: Int = 1

    override fun getApi(): String {
        return "/api/topic/vod_list"
    }

    /**
     * vod_type is 0 unless given, and the instance itself is returned so calls can chain.
     */
    fun setParams(topic_name: String, topic_id: Int, pn: Int, vod_type: Int = 0): TopicVodListApi {
        this.topic_name = topic_name
        this.topic_id = topic_id
        this.pn = pn
        this.vod_type = vod_type
        return this
    }

}
