/*
 * Builds an ad log request by copying ten values from an AdConfigApi.AdPositionBean into private
 * fields, each sent under its @HttpRename key to the path from getApi. If setParams is never
 * called, every numeric field stays 0 and ad_err_msg stays an empty string.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class AdStatsApi : IRequestApi {

    @HttpRename("ad_id")
    private var ad_id: Int = 0

    @HttpRename("ad_position")
    private var ad_position: Int = 0

    @HttpRename("ad_source_id")
    private var ad_source_id: Int = 0

    @HttpRename("ad_type")
    private var ad_type: Int = 0

    @HttpRename("collection")
    private var collection: Int = 0

    @HttpRename("is_success")
    private var is_success: Int = 0

    @HttpRename("log_type")
    private var log_type: Int = 0

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    @HttpRename("vod_type")
    private var vod_type: Int = 0

    @HttpRename("ad_err_msg")
    private var ad_err_msg: String = ""

    /**
     * Copies field for field with no checks or conversion, so the request carries is_success,
     * log_type and ad_err_msg exactly as they are set on the bean, then returns this for chaining.
     */
    fun setParams(bean: AdConfigApi.AdPositionBean): AdStatsApi {
        this.ad_type = bean.ad_type
        this.ad_source_id = bean.ad_source_id
        this.ad_position = bean.ad_position
        this.ad_id = bean.ad_id
        this.log_type = bean.log_type
        this.is_success = bean.is_success
        this.vod_id = bean.vod_id
        this.collection = bean.collection
        this.ad_err_msg = bean.ad_err_msg
        this.vod_type = bean.vod_type
        return this
    }

    override fun getApi(): String {
        return "/api/log/ad"
    }
}
