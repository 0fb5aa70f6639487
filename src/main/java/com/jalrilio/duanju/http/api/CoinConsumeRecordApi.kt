/*
 * Describes the paged request for the user's coin spending orders. Only the page number is sent,
 * and Bean holds one returned order.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

//充值消费
class CoinConsumeRecordApi : IRequestApi {

    override fun getApi(): String {
        return "/api/user_order/list"
    }

    /**
     * Sent under the name pn. It stays 1 until setParams replaces it, so each further page needs a
     * new call.
     */
    @HttpRename("pn")
    private var pn: Int = 1

    fun setParams(
        pn: Int
    ): CoinConsumeRecordApi {
        this.pn = pn
        return this
    }

    data class Bean(
        val user_id: Int,
        val type: Int,
        val gold_coin: Int, // 金币数
        val vod_id: Int,
        val collection_id: Int, // 合集id
        val collection: Int,
        val collection_title: String, // 合集标题
        val create_time: Int,
        val vod_pic: String,
        val vod_name: String
    )
}
