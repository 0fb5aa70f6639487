/*
 * Describes the paged request for the user's coin records. Callers chain setParams to replace the
 * default type 5 and page 1. Bean holds one returned record.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

//充值列表
class CoinChargeRecordApi : IRequestApi {

    override fun getApi(): String {
        return "/api/user/banks_log"
    }

    @HttpRename("type")
    private var type: Int = 5

    @HttpRename("pn")
    private var pn: Int = 1

    /**
     * Sets both values and returns the same object, so the call can be chained while building the
     * request.
     */
    fun setParams(
        type: Int,
        pn: Int
    ): CoinChargeRecordApi {
        this.type = type
        this.pn = pn
        return this
    }

    data class Bean(
        val user_id: Int,
        val type: Int,
        val num: Int,
        val remarks: String,
        val create_time: Long,
        val create_at: String
    )
}
