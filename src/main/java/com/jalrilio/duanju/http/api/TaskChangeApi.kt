/*
 * Builds a request to the task finish endpoint. setParams fills task_id and finish_type, which are
 * sent under their HttpRename keys, and Bean models the coin and VIP figures of the reply.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class TaskChangeApi : IRequestApi {
    data class Bean(
        val id: Int,
        val total_gold_coin: Int,
        val gold_coin: Int,
        val total_give_coin: Int,
        val give_coin: Int,
        val vip_validity: Int,
    )

    @HttpRename("task_id")
    private var task_id: Int = 0

    @HttpRename("finish_type")
    private var finish_type: Int = 1

    override fun getApi(): String {
        return "/api/task/finish"
    }

    /**
     * Returns this instance so calls can chain, and finish_type is 1 unless given.
     */
    fun setParams(task_id: Int, finish_type: Int = 1): TaskChangeApi {
        this.task_id = task_id
        this.finish_type = finish_type
        return this
    }
}
