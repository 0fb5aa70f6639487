/*
 * Value holder for one user's profile, VIP, coin, invitation and ad-free fields. Being a data
 * class, its equals, hashCode, copy and toString cover only the constructor properties.
 */
package com.jalrilio.duanju.http.api

data class   UserInfoBean(
    val app_id: String,
    val channel_code: String,
    val user_id: Int,
    val nickname: String,
    val sex: Int,
    val head_img: String,
    val birthday: String,
    val intro: String,
    val create_time: String,
    val vip_level: Int,
    val token: String,
    val login_type: Int,
    val is_new: Int,
    val vip_validity: Long,
    val channel_1: String,
    val channel_2: String,
    val is_vip: Int,
    val vip_status: Int, /*3表示支持续费*/
    val status: Int,
    val is_invited: Int, /*是否可以邀请 0-是 1-否*/
    val total_gold_coin: Int,
    val gold_coin: Int,
    val total_give_coin: Int,
    val give_coin: Int,
    val invited_count: Int,
    val has_feedback: Int,/* feedback字段标记：1=用户提交过反馈，0=用户未提交过反馈*/
    val invited_reward: Int, /*用户周期内的可领取邀请奖励*/
    val ad_free_validity: Int,
    var download_nums: Int,
    val first_look_validity: Int,/*分钟*/
    val ad_free_seconds: Int /*禁止广告时间 秒*/
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString, and copy() gives
     * the new instance 0 here whatever the source held.
     */
    var show_long_drama =0;

}
