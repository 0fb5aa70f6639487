package com.jalrilio.duanju.ui.home.bean

import java.io.Serializable

/**
 * 金币 / 广告解锁剧集的结果（/api/user_order/add）。has_ad_unlock_num 为今日还可用广告解锁的次数
 */
data class GoldOrAdLockBean(
    var has_ad_unlock_num: Int = 0
) : Serializable
