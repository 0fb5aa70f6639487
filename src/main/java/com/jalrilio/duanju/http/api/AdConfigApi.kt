/*
 * Describes the request for the ad list endpoint and the shape of its response. getApi supplies
 * the endpoint path, Bean groups the returned ads into one nullable list per ad position key, and
 * AdPositionBean holds the fields of a single ad entry.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.config.IRequestApi

class AdConfigApi : IRequestApi {
    /**
     * The value is a relative path starting with a slash, not a full URL.
     */
    override fun getApi(): String {
        return "/api/ad/get_list"
    }
    /**
     * Every list is nullable, so a position missing from the response must be null-checked by
     * callers.
     */
    data class Bean(
        val ad_position_1: MutableList<AdPositionBean>?,
        val ad_position_2: MutableList<AdPositionBean>?,
        val ad_position_7: MutableList<AdPositionBean>?,
        val ad_position_4: MutableList<AdPositionBean>?,
        val ad_position_5: MutableList<AdPositionBean>?,
        val ad_position_6: MutableList<AdPositionBean>?,
        val ad_position_8: MutableList<AdPositionBean>?,
        val ad_position_9: MutableList<AdPositionBean>?,
        val ad_position_10: MutableList<AdPositionBean>?,
        val ad_position_11: MutableList<AdPositionBean>?,
        val ad_position_12: MutableList<AdPositionBean>?,
        val ad_position_13: MutableList<AdPositionBean>?,
        val ad_position_14: MutableList<AdPositionBean>?
    )

    /**
     * Seven fields are var and can be changed after the object is built. When a caller omits
     * is_success and vod_type, they default to 1 and 0.
     */
    data class AdPositionBean(
        var log_type: Int,
        val ad_type: Int,
        val ad_position: Int,
        val ad_source_id: Int,
        val jump_type: Int,
        val jump_url: String,
        val title: String,
        val content: String,
        val pic_url: String,
        val num: Int,
        val sdk_ad_id:String,
        val btn_content: String,
        val is_allow_close:Int,
        var ad_id: Int,
        var vod_id: Int,
        var is_success: Int = 1,
        var collection: Int,
        val new_user_has_ad:Int,
        var ad_err_msg:String,
        var vod_type: Int = 0
    )
}
