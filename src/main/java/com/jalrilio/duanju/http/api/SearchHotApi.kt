/*
 * Describes the hot-search request, filtered by one content type.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class SearchHotApi : IRequestApi {

    override fun getApi(): String {
        return "/api/search/hot_search"
    }

    @HttpRename("vod_type")
    private var vod_type: Int = 0 // 内容类型

    /**
     * When no type is passed, it is reset to 0.
     */
    fun setParams(vod_type: Int=0):SearchHotApi{
        this.vod_type = vod_type
        return this
    }

}
