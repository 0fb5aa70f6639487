/*
 * Holds one video item's fields as a Kotlin data class that can be stored or passed with Java
 * object serialization, with nested lists of further bean types for its collection, series and
 * audio options.
 */
package com.jalrilio.duanju.ui.home.bean

import java.io.Serializable

/**
 * Java serialization reaches the nested list elements too, so those bean types must also be
 * Serializable or writing fails at runtime. The generated equals and hashCode read every
 * constructor property, including the var ones, so changing a field such as is_collect changes the
 * hash. vod_tag has no default even though it follows defaulted parameters, so callers must pass
 * it, by name if they skip those.
 */
data class VodItemBean(
    val id: Int,
    val vod_total: Int,
    val vod_pic: String,
    val like_count: Int,
    val vod_serial: Int,
    val is_selected: Int,
    val vod_year: String,
    val click_count: Int,
    val vod_area: String,
    val vod_director: String,
    val vod_isend: Int,
    val is_best: Int,
    val vod_name: String,
    var collect_count: Int,
    val collection_new_title: String,
    val remarks: String,
    val view_count: Int,
    val vod_actor: String,
    var vod_blurb: String,

    var is_collect: Int,
    var theme: String,
    var icon_type: Int,
    var today_ad_count: Int,
    var is_local: Int,
    var collection_ad_num: Int,
    var ad_unlock_num: Int,

    var vod_collection: ArrayList<VodCollectionBean>,
    var extra_list: ArrayList<VodSeriesItemBean>,

    var extra_id: Int? = 0,
    var is_vip: Int? = 0,
    var extra_name: String? = "",
    var background: String? = "",
    var vod_type: Int? = 1,
    var is_pro: Int? = 0,
    var need_unlock: Int? = 0,
    var can_ad_unlock: Int? = 0,
    var can_coin_unlock: Int? = 0,
    var can_vip_unlock: Int? = 0,
    var vod_tag: String,

    var audio_type: Int? = 0,
    var audio_type_option: List<AudioTypeEntry>? = null,
    var series_info: List<SeriesInfoEntry>? = null
) : Serializable
