/*
 * Serializable holder for one video series entry: picture, names, ids, weight, theme, and like and
 * collect counts.
 */
package com.jalrilio.duanju.ui.home.bean

import java.io.Serializable

data class VodSeriesItemBean(
    var vod_pic: String,
    var extra_id: Int,
    var like_count: Int,
    var extra_weight: Int,
    var extra_name: String,
    var theme: String,
    var id: Int,
    var vod_name: String,
    var collect_count: Int
) : Serializable
