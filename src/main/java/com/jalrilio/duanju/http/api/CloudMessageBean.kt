package com.jalrilio.duanju.http.api

//推送消息数据
data class CloudMessageBean(
    val push_id: String,
    val data_type: String,
    val vod_id: String,
    val collection: String,
    val collection_id: String, //合集id
    val goods_id: String, //商品ID
    val content_msg: String
)
