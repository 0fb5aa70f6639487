/*
 * Asks /api/user/my_invited for the user's invite record one page at a time. Root models the
 * reply: totals for invited users and coins, plus a list of Bean entries, one per invited user.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class InviteRecordApi : IRequestApi {
    override fun getApi(): String {
        return "/api/user/my_invited"
    }

    /**
     * Page number sent as pn. It is 1 until setParams replaces it.
     */
    @HttpRename("pn")
    private var pn: Int = 1

    fun setParams(pn: Int): InviteRecordApi {
        this.pn = pn
        return this
    }
    data class Root(
        val invited_user_count: Int,
        val invited_total_gold_coin: Int,
        val invited_list: List<Bean>
    )
    data class Bean(
        val user_id: Int,
        val create_at: Int,
        val gold_coin: Int,
        val nickname: String,
    )

}
