/*
 * Requests the channel list for one vod_type, which setParams stores and which is sent under that
 * key. Each channel in the reply maps to a ChannelBean.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

import java.io.Serializable

class TheaterApi : IRequestApi {
    data class ChannelBean(
        val id: Int,
        val channel_name: String,
        val channel_type: Int,
    ) : Serializable {
        /**
         * Turning a channel into text yields only its name, leaving out the id and type.
         */
        override fun toString(): String {
            return channel_name
        }
    }

    override fun getApi(): String {
        return "/api/channel/get_list"
    }

    @HttpRename("vod_type")
    private var vod_type: Int = 0

    fun setParams(vod_type: Int): TheaterApi {
        this.vod_type = vod_type
        return this
    }

}
