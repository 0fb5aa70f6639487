/*
 * Builds a paged recommendation request for one content type and defines the reply models:
 * RecommendBean carries videos and topics, and WrapRecommendBean wraps one video, topic or channel
 * with a type code that a multi-type list reads as its row kind.
 */
package com.jalrilio.duanju.http.api

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class RecommendApi : IRequestApi {

    override fun getApi(): String {
        return "/api/search/recommend_new"
    }
    @HttpRename("vod_type")
    private var vod_type: Int = 0 //内容类型

    @HttpRename("pn")
    private var pn: Int = 1 //页码

    /**
     * Sets the page number and content type, with the type falling back to 0 when left out, and
     * returns this so the call can be chained.
     */
    fun setParams(pn: Int,vod_type: Int=0): RecommendApi {
        this.pn = pn
        this.vod_type = vod_type
        return this
    }

    data class RecommendBean(
        val vod_list: List<VodDataBean>,
        val topic_list: List<TopicBean>
    )

    data class TopicBean(
        val id: Int,
        val name: String,
        val icon: String,
        val content: String,
        val user_num: Int,
        val index: Int,
        val vod_list: List<VodDataBean>
    )

    /**
     * Only the field that fits type is meant to be filled; the rest stay null.
     */
    data class WrapRecommendBean(
        var type: Int,
        var vodData: VodDataBean? = null,
        var topicData: TopicBean? = null,
        var channelBean: ChannelInfoApi.ChannelBean? = null,
    ) : MultiItemEntity {

        /**
         * Each code is handed back as itemType, so rows with the same code share one layout, and
         * every code must differ from the others.
         */
        companion object {
            val mode_type_vods = 1
            val mode_type_topics = 2

            val mode_type_onethird=1007
            //电影来源
            val mode_type_movie_source=1010

            val mode_type_banner = 1001
        }

        /**
         * Reads type live, so changing type later changes the reported row kind.
         */
        override val itemType: Int
            get() {
                return type
            }
    }

}
