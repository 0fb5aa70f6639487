/*
 * Describes the goods-list request for the EasyHttp client: getApi gives the path, showType is its
 * one parameter, and Bean models one returned goods item.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import java.io.Serializable

/**
 *
 * description: 商品列表
 */

class GoodsApi : IRequestApi {

    override fun getApi(): String {
        return "/api/goods/goods_list"
    }

    /**
     * HttpRename sends this field under the key show_type; unless setParams runs, the value is 1.
     */
    @HttpRename("show_type")
    private var showType: Int = 1

    /**
     * 设置参数
     */
    fun setParams(show_type: Int): GoodsApi {
        this.showType = show_type
        // Returning the same instance lets the call be chained.
        return this
    }

    data class Bean(
        val id: Int,
        val title: String,
        val pic: String,
        val intro: String,
        val type: Int,
        val pay_type: Int,
        val num: Int,
        val give_num: Int,
        val is_selected: Int,
        val icon_text: String,
        val price: Double,
        val original_price: Double,
        val show_type: Int = 1,
        val pay_mode: Int = 1,
        val coin_price: Int = 0,
        val vip_seconds: Long = 0,
        val show_goods_type: Int = 3
    ) : Serializable
}
