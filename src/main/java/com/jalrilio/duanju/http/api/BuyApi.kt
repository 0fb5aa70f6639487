/*
 * Describes a purchase request: setParams fills the goods id and optional page, video and
 * collection values, and the nested Bean models the order reply, with order ids, creation time,
 * payment link, QR code and status.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 购买商品
 */
class BuyApi : IRequestApi {
    override fun getApi(): String {
        return "/api/goods/buy"
    }


    // goods_id 商品id
    // collection_id 收藏id

    @HttpRename("goods_id")
    private var goods_id: Int = 0

    @HttpRename("from_page")
    private var from_page: Int = 0

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    @HttpRename("collection_id")
    private var collection_id: Int = 0

    @HttpRename("collection")
    private var collection: Int = 0

    /**
     * Only goods_id is required; from_page defaults to 2 here although the field starts at 0, so a
     * request built without setParams carries 0, while one built through it with defaults carries
     * 2.
     */
    fun setParams(
        goods_id: Int,
        from_page: Int = 2,
        vod_id: Int = 0,
        collection_id: Int = 0,
        collection: Int = 0,
    ): BuyApi {
        this.goods_id = goods_id
        this.from_page = from_page
        this.vod_id = vod_id
        this.collection_id = collection_id
        this.collection = collection
        return this
    }

    /**
     * Not Serializable and without defaults, unlike the activity Bean, so every field must be
     * supplied when one is built.
     */
    data class Bean(
        val code: Int,
        val message: String,
        val merchant_order_id: String,
        val tx_id: String,
        val create_time: Long,
        val timing: Int,
        val content: String,
        val payment_link: String,
        val payment_link_qrcode: String,
        val reference: String,
        val status: Int,
    )
}
