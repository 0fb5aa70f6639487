package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * Dramas to recommend on a detail page, picked by the shown drama's theme; the answer is a list of
 * VodRecommendBean. vod_type 1 asks for long dramas.
 */
class VodInfoRecommendApi : IRequestApi {
    override fun getApi(): String {
        return "/api/video/recommend"
    }

    @HttpRename("theme")
    private var theme: String = ""

    @HttpRename("vod_type")
    private var vod_type: Int = 0

    fun setParams(theme: String, vod_type: Int = 0): VodInfoRecommendApi {
        this.theme = theme
        this.vod_type = vod_type
        return this
    }
}
