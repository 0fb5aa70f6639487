/*
 * Requests the filter list for one vod_type from /api/type/get_list, where setParams stores the
 * type and returns this for chaining.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.config.IRequestApi

class FilterApi : IRequestApi {

    override fun getApi(): String {
        return "/api/type/get_list"
    }

    var vod_type: Int = 0

    fun setParams(vod_type: Int): FilterApi {
        this.vod_type = vod_type
        return this
    }


    data class FilterBean(val name: String, val data: List<String>)
}
