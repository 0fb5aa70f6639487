/*
 * Decides when to show an in-app rating prompt from persisted counters. recordSession bumps a
 * session count, getPendingReason compares it with each Reason threshold, and markShown or
 * markRated stop later prompts. All state lives in SPUtils keys, so it survives restarts.
 */
package com.jalrilio.duanju.manager

import com.blankj.utilcode.util.SPUtils

/**
 *    desc   : 应用内评分引导的触发管理：按打开首页的次数决定何时弹出评分引导，
 *             每个触发原因只弹一次，用户去评分后不再弹出
 */
object InAppRatingTriggerManager {

    /** 触发原因 */
    enum class Reason(val sessions: Int) {
        /** 第 3 次打开首页 */
        FIRST_SESSIONS(3),
        /** 第 10 次打开首页（前一次未去评分） */
        MORE_SESSIONS(10)
    }

    private const val KEY_SESSION_COUNT = "in_app_rating_session_count"
    private const val KEY_RATED = "in_app_rating_rated"
    private const val KEY_SHOWN_PREFIX = "in_app_rating_shown_"

    /**
     * 记录一次首页会话
     */
    fun recordSession() {
        val sp = SPUtils.getInstance()
        sp.put(KEY_SESSION_COUNT, sp.getInt(KEY_SESSION_COUNT, 0) + 1)
    }

    /**
     * 当前需要弹出评分引导的原因，不需要时为 null
     */
    fun getPendingReason(): Reason? {
        val sp = SPUtils.getInstance()
        if (sp.getBoolean(KEY_RATED, false)) {
            return null
        }
        val sessions = sp.getInt(KEY_SESSION_COUNT, 0)
        // 取已达到次数的最后一个原因，已弹过则不再弹
        val reason = Reason.values().lastOrNull { sessions >= it.sessions } ?: return null
        return if (sp.getBoolean(KEY_SHOWN_PREFIX + reason.name, false)) null else reason
    }

    /**
     * 记录某个原因的评分引导已弹出
     */
    fun markShown(reason: Reason) {
        SPUtils.getInstance().put(KEY_SHOWN_PREFIX + reason.name, true)
    }

    /**
     * 用户已去评分，以后不再弹出
     */
    fun markRated() {
        SPUtils.getInstance().put(KEY_RATED, true)
    }
}
