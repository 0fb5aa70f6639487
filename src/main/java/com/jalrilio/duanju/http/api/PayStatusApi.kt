/*
 * Queries /api/goods/result for the result of one order by order_id. Bean models the reply with
 * the user's coin and give-coin totals and vip_validity.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class PayStatusApi : IRequestApi {
    override fun getApi(): String {
        return "/api/goods/result"
    }

    /**
     * Empty until setParams sets it, so it must be called before sending.
     */
    @HttpRename("order_id")
    private var order_id: String = ""

    fun setParams(order_id:String): PayStatusApi {
        this.order_id = order_id
        return this
    }

    data class Bean(
        val user_id: Int,
        val total_gold_coin: Int,
        val gold_coin: Int,
        val total_give_coin: Int,
        val give_coin: Int,
        val vip_validity: Int,

    )
}
