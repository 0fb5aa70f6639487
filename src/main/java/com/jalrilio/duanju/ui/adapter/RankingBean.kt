package com.jalrilio.duanju.ui.adapter

import com.jalrilio.duanju.http.api.VodDataBean

/**
 * Data model for a ranking board.
 */
data class RankingBean(
    val title: String,
    val topic_id: Int,
    val list: List<VodDataBean>,
    val vodType: Int = 0
)
