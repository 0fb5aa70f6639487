/*
 * Holds one recommended video's fields as a mutable record; implementing Serializable lets Java
 * serialization write and read it whole.
 */
package com.jalrilio.duanju.ui.home.bean

import java.io.Serializable

/**
 * Equality, hashCode and copy cover every property, and the last three have defaults, so callers
 * may omit them and get an empty subtitle URL, a 0.0 score and type 0.
 */
data class VodRecommendBean (
    var vod_total: Int,
    var vod_pic: String,
    var show_collection: Int,
    var like_count: Int,
    var show_collection_play_url: String,
    var show_collection_pic_url: String,
    var show_collection_title: String,
    var vod_name: String,
    var collect_count: Int,
    var setting: String,
    var vod_blurb: String,
    var background: String,
    var show_collection_id: Int,
    var theme: String,
    var id: Int,
    var vod_actor: String,
    var is_like: Int,
    var is_collect: Int,
    var icon_type: Int,
    var is_local: Int,
    var view_count: Int,
    var show_collection_srt_url: String = "",
    var vod_douban_score: Double = 0.0,
    var vod_type:Int = 0,
) : Serializable
