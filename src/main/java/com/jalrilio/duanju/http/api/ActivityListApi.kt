/*
 * Describes the activity-list request: getApi gives the endpoint path, and Bean is the
 * Serializable shape of one returned activity, so instances can be written with Java
 * serialization.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.config.IRequestApi
import java.io.Serializable

/**
 * 获取活动列表
 */
class ActivityListApi : IRequestApi {
    override fun getApi(): String {
        return "/api/activity/list"
    }


    /**
     * original_price defaults to 0.0, so it is the only field that can be left out when a Bean is
     * built directly.
     */
    data class Bean(
        val id: Int,
        val title: String,
        val user_type: Int,
        val activity_type: Int,
        val pay_type: Int,
        val goods_id: Int,
        val goods_type: Int,
        val goods_price: Double,
        val original_price: Double = 0.0,
        val num: Int,
        val give_num: Int,
        val show_time:Int,
    ) : Serializable
}
