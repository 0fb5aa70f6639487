/*
 * Keeps daily ad counters in SharedPreferences through SPUtils: one total and one per ad id. Each
 * key ends with SPKey.getDateKey(), so a new date reads a fresh key that defaults to 0. Each
 * increment reads the stored value and then writes it back plus one.
 */
package com.jalrilio.duanju.manager

import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.other.SPKey

/**
 *    desc   : 广告次数统计（按天计数，日期变化后从 0 开始）
 */
object AdCountManager {

    /**
     * 今天已展示完成（关闭）的激励 / 插屏广告次数
     */
    fun getTodayCount(): Int {
        return SPUtils.getInstance().getInt("ad_today_count_" + SPKey.getDateKey(), 0)
    }

    /**
     * 今天展示完成的广告次数 +1
     */
    fun incrementTodayCount() {
        SPUtils.getInstance().put("ad_today_count_" + SPKey.getDateKey(), getTodayCount() + 1)
    }

    /**
     * 某个广告位（ad_id）今天已展示的次数
     */
    fun getCount(adId: Int): Int {
        return SPUtils.getInstance().getInt("ad_show_count_${adId}_" + SPKey.getDateKey(), 0)
    }

    /**
     * 某个广告位今天的展示次数 +1
     */
    fun incrementCount(adId: Int) {
        SPUtils.getInstance().put("ad_show_count_${adId}_" + SPKey.getDateKey(), getCount(adId) + 1)
    }
}
