/*
 * Describes the parameterless invitation request to /api/invited/my_spread; Bean holds the
 * returned share links, invite count, reward total and QR code.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.config.IRequestApi

/**
 *
 * description: 邀请
 */

class InviteApi : IRequestApi {

    override fun getApi(): String {
        return "/api/invited/my_spread"
    }

    data class Bean(
        val website: String,
        val invited_by: Int,
        val app_share_url: String,//邀请地址
        val invited_count: Int,//邀请人数
        val invited_reward: Int,//累计奖励
        val invited_qrcode: String,//邀请二维码
        val share_pic_url: String,//分享图片
    )
}
