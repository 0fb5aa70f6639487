/*
 * Describes the request sent to the "/api/public/init" path, carrying four device and attribution
 * strings, and the classes its response is read into. Each setter writes one private field and
 * returns the same instance, so calls can be chained before the request is sent. Each field goes
 * out under the name in its HttpRename annotation, and any field that is never set stays an empty
 * string. Bean is the top-level response, and its sections nest the other classes.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import java.io.Serializable

@Suppress("SpellCheckingInspection")
class InitApi : IRequestApi {

    override fun getApi(): String = "/api/public/init"

    @HttpRename("idfa")
    private var idfa = ""

    @HttpRename("gaid")
    private var gaid = ""

    @HttpRename("referer")
    private var referer = ""

    @HttpRename("invited_by")
    private var invitedby = ""

    fun setGaid(gaid: String): InitApi {
        this.gaid = gaid
        return this
    }

    /**
     * The value is stored in idfa and goes out under the "idfa" key, not under an adjust-named
     * key.
     */
    fun setAdjustId(idfa: String): InitApi {
        this.idfa = idfa
        return this
    }

    /**
     * Stored in the field named referer, so the request key is spelled "referer", not
     * "referrer_url".
     */
    fun setReferrerUrl(referrer_url: String): InitApi {
        referer = referrer_url
        return this
    }

    fun setInvitedBy(invitedby: String): InitApi {
        this.invitedby = invitedby
        return this
    }

    /**
     * Every section defaults to null and stays null when the response leaves it out, so callers
     * must check each one before use.
     */
    class Bean {
        var sys_conf: SysConf? = null
        var ad_free_conf: List<AdFreeConfBean>? = null
        var sem_info: SemInfo? = null
        var upgrade_info: UpgradeBean? = null
        var user_info: UserInfoBean? = null
    }

    data class UpgradeBean(
        val id: Int,
        val app_id: String,
        val sys_platform: String,
        val channel_code: String,
        val version: Int,
        val version_name: String,
        val url: String,
        val packagesize: String,
        val generic: Int,
        val force_upgrade: Int,
        val text: String,
        val mob_mfr: String,
        val md5_str: String,
        val force_version: Int,
        val update_time: String,
        val create_time: String
    )

    /**
     * The defaulted parameters, such as order_buy_type 1 and ad_fail_times 50, apply when this
     * class is built from Kotlin code without those arguments. Many flags and counts are typed as
     * strings, not numbers.
     */
    class SysConf(
        val order_buy_type: Int = 1,
        val is_show_tab: Int,
        val is_adjust: String,
        val feedback_tags: String,
        val app_share_url: String,
        val share_content: String,
        val share_pic_url: String,
        val ad_view_time: String,
        val ad_download_num: String,
        val show_open_screen_ad_time: String,
        val api_url: String,
        val website: String,
        val error_banner_url: String,
        val max_view_num: String,
        val api_conf: List<ApiConfig>,
        val ad_appid: AdAppIdBean,
        val p2p_config: String,
        val is_p2p: String,
        var collection_ad_num: Int,
        var ad_unlock_num: String,
        var app_type: String,
        val official_group: String,
        val download_num: String,
        val appuactive: String,
        val pullpaycc: String,
        val user_ad_free_time: String,
        val charge_app_type: Int = 0,
        val ad_fail_times: Int = 50,
        val long_ad_free_time: String = "0",
        val old_user_default_feed: String = "0",
        val long_download_ad_unlock_num: String = "0",
        val is_gold_top_show: String = "1"
    )

    data class AdAppIdBean(
        val app_id: String,
        val app_key: String
    )

    data class ApiConfig(
        val api: String,
        val is_open: Int
    )

    data class AdFreeConfBean(
        val ad_position: Int,
        val ad_pause_popup: Int,
        val num: Int
    )

    /**
     * Unlike the other beans, this class implements java.io.Serializable. Because every parameter
     * has a default, the JVM class also gets a no-argument constructor.
     */
    data class SemInfo(
        var vod_id: Int = 0,
        var collection_id: Int = 0,
        var collection: Int = 0
    ) : Serializable
}
