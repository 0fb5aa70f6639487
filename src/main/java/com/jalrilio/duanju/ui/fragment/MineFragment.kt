/*
 * Shows the user's profile tab: account state, VIP status, perk countdowns, feedback badge and a
 * set of entries that open other screens or switch the home tab. Each time the tab resumes or a
 * RefreshUserEvent arrives, apiUser fetches the user record, caches it through MineSpUtils and
 * redraws the views from it. Click handling reads the userInfoBean field and falls back to the
 * cached record when no fetch has filled it yet. EventBus registration in initView is paired with
 * unregistration in onDestroy. Stored flags "is_show_tab" and "charge_app_type" decide which
 * entries and perk rows appear.
 */
package com.jalrilio.duanju.ui.fragment

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.UserApi
import com.jalrilio.duanju.http.api.UserInfoBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.http.model.LogHelper
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.DarkModeUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.HistoryEvent
import com.jalrilio.duanju.other.LongDramaUnlockedEvent
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.GoodsActivity
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.activity.InviteActivity
import com.jalrilio.duanju.ui.activity.LoginActivity
import com.jalrilio.duanju.ui.activity.SettingActivity
import com.jalrilio.duanju.ui.activity.VipActivity
import com.jalrilio.duanju.ui.activity.WalletActivity
import com.jalrilio.duanju.ui.activity.feedback.FeedBackActivity
import com.jalrilio.duanju.ui.dialog.MenuDialog
import com.jalrilio.duanju.ui.home.cache.ui.download.DownloadActivity
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.hjq.widget.layout.SettingBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    desc   : 我的
 */
class MineFragment : TitleBarFragment<HomeActivity?>() {
    /**
     * Every view below is looked up once, on first access, and then cached by lazy. Nullable types
     * mean each use goes through ?. and is skipped when the lookup returned null.
     */
    private val viplookView by lazy { findViewById<TextView?>(R.id.tv_viplook) }
    private val tv_points by lazy { findViewById<TextView?>(R.id.tv_points) }
    private val circleView by lazy { findViewById<ImageView?>(R.id.iv_mine_circle) }

    /**
     * Public, unlike its neighbours; it is hidden in initView and also handled as a click target
     * in onClick.
     */
    val sb_mine_download by lazy { findViewById<SettingBar?>(R.id.sb_mine_download) }
    private val tvAdFreeTimeView by lazy { findViewById<TextView?>(R.id.tv_ad_free_time) }
    private val tvFirstLookTimeView by lazy { findViewById<TextView?>(R.id.tv_first_look_time) }
    private val tvDownloadNumView by lazy { findViewById<TextView?>(R.id.tv_download_num) }

    private val shapVipTop by lazy { findViewById<ShapeView?>(R.id.shap_vip_top) }

    private val vipValidityView by lazy { findViewById<TextView?>(R.id.tv_validity) }
    private val tvDiscountView by lazy { findViewById<ShapeTextView?>(R.id.tv_discount) }

    private val tvLoginSateView by lazy { findViewById<TextView?>(R.id.tv_loginstate) }
    private val tvNickNameView by lazy { findViewById<TextView?>(R.id.tv_nickname) }
    private val stvJoinView by lazy { findViewById<ShapeTextView?>(R.id.stv_join) }

    private val languageView by lazy { findViewById<SettingBar?>(R.id.sb_mine_language) }

    private val redDot by lazy { findViewById<View?>(R.id.redDot) }

    private val rlVipView by lazy { findViewById<RelativeLayout?>(R.id.rl_vip) }
    private val sbMineChargeView by lazy { findViewById<SettingBar?>(R.id.sb_mine_charge) }
    private val sbMineWalletView by lazy { findViewById<SettingBar?>(R.id.sb_mine_wallet) }

    /**
     * Holds the last user record: set by a successful apiUser response, or loaded from the
     * MineSpUtils cache by onClick or onHttpFail when still null. It stays null if neither source
     * has data.
     */
    var userInfoBean: UserInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    override fun initView() {
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // One listener covers all twelve ids, and onClick tells them apart by v.id.
        setOnClickListener(
            R.id.ll_mine_login,
            R.id.sb_mine_language,
            R.id.sb_mine_setting,
            R.id.sb_mine_wallet,
            R.id.sb_mine_task,
            R.id.sb_mine_charge,
            R.id.srl_joinvip,
            R.id.sb_invite,
            R.id.sb_mine_server,
            R.id.sb_mine_online,
            R.id.sb_mine_watch,
            R.id.sb_mine_download
        )
        // The default is 0, so unless a non-zero value was stored, the VIP row, charge, wallet and
        // download entries all stay hidden.
        var is_show_tab =
            SPUtils.getInstance().getInt("is_show_tab", 0)
        if (is_show_tab == 0) {
            rlVipView?.visibility = View.GONE
            sbMineChargeView?.visibility = View.GONE
            sbMineWalletView?.visibility = View.GONE
            sb_mine_download?.visibility = View.GONE
        }
        // hideVipTagTip has an empty body, so this call currently changes nothing.
        hideVipTagTip()
    }

    override fun initData() {
    }

    override fun isStatusBarDarkFont(): Boolean {
        // Dark status-bar icons are used only in day mode. context!! throws if the fragment isn't
        // attached.
        return !DarkModeUtils.isNightMode(context!!)
    }

    @SingleClick
    override fun onClick(v: View) {
        // Logging runs for every click before the branch on the view id.
        StatsUtil.logViewClick(v)
        // Reload from cache here so the branches below can use login_type and VIP data before any
        // network response.
        if (this.userInfoBean ==null) {
            this.userInfoBean = MineSpUtils.getUserInfo()
        }
        if (v.id == R.id.ll_mine_login) {
            // The login screen opens only for a known user whose login_type is 0; with no record
            // at all, the tap does nothing.
            if (userInfoBean != null && userInfoBean!!.login_type == 0) {
                startActivity(LoginActivity::class.java)
            }
        } else if (v.id == R.id.srl_joinvip) {
          // Without any user record this branch does nothing, so the VIP screen never opens with
          // empty extras.
          userInfoBean?.let {
              VipActivity.launchWithExtras(
                  context!!,
                  it.nickname,
                  it.is_vip,
                  it.vip_validity,
              )
          }
        } else if (v.id == R.id.sb_mine_watch) {
            // Index 3 of the home activity's fragments is switched to, then HistoryEvent is posted
            // so listeners can react to the history view.
            val activity = this.getAttachActivity() as HomeActivity?
            if (activity != null) {
                activity.switchFragment(3)
            }
            EventBus.getDefault().post(HistoryEvent())
        } else if (v.id == R.id.sb_mine_download) {
            // Reads a fresh cached record into a local that shadows the field. Download opens
            // directly when charge_app_type is 0 or the user is VIP; otherwise the VIP screen
            // opens.
            val isChargeApp=  SPUtils.getInstance().getInt("charge_app_type", 0)
            val userInfoBean = MineSpUtils.getUserInfo()
            if(isChargeApp==0 ||(userInfoBean!=null && userInfoBean.is_vip==1) ){
                DownloadActivity.start(requireContext())
            }else{
                // Defaults ("", 0, 0L) let the VIP screen open even when no user record is cached.
                // This call passes an extra false that the srl_joinvip branch leaves out.
                val nickName = userInfoBean?.nickname ?: ""
                val isVip = userInfoBean?.is_vip ?: 0
                val vipValidity = userInfoBean?.vip_validity ?: 0L
                VipActivity.launchWithExtras(
                    requireContext(),
                    nickName, isVip, vipValidity,
                    false
                )
            }

        } else if (v.id == R.id.sb_mine_charge) {
            GoodsActivity.start(requireContext())
        } else if (v.id == R.id.sb_mine_language) {
            // The four strings are listed in the same order as the positions handled in onSelected
            // below.
            MenuDialog.Builder(requireContext())
                .setList(
                    R.string.setting_language_simple,
                    R.string.setting_language_complex,
                    R.string.setting_language_english,
                    R.string.setting_language_indonesian
                )
                .setListener(object : MenuDialog.OnListener<String> {
                    override fun onSelected(dialog: BaseDialog?, position: Int, string: String) {
                        // Shows the chosen label on the language row before the locale is applied.
                        languageView?.setRightText(string)
                        // Positions 0, 1 and 2 map to simplified Chinese, traditional Chinese and
                        // English; any other position, here only 3, falls to Indonesian.
                        when (position) {
                            0 -> MultiLanguages.setAppLanguage(
                                context!!,
                                LocaleContract.getSimplifiedChineseLocale()
                            )

                            1 -> MultiLanguages.setAppLanguage(
                                context!!,
                                LocaleContract.getTraditionalChineseLocale()
                            )

                            2 -> MultiLanguages.setAppLanguage(
                                context!!,
                                LocaleContract.getEnglishLocale()
                            )

                            else ->                             // 更新应用所需语言
                                MultiLanguages.setAppLanguage(
                                    context!!,
                                    AppApplication.getIndonesianLocale()
                                )
                        }
                        // Called again after a language change, though its body is currently
                        // empty.
                        hideVipTagTip()
                    }

                    // Cancelling leaves both the row text and the app language unchanged.
                    override fun onCancel(dialog: BaseDialog?) {
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(AnimAction.ANIM_BOTTOM)
                .show()
        } else if (v.id == R.id.sb_mine_wallet) {
            startActivity(WalletActivity::class.java)
        } else if (v.id == R.id.sb_mine_task) {
            // Index 2 of the home activity's fragments is switched to; nothing happens if no
            // HomeActivity is attached.
            val activity = this.getAttachActivity() as HomeActivity?
            if (activity != null) {
                activity.switchFragment(2)
            }
        } else if (v.id == R.id.sb_invite) {
            InviteActivity.start(context!!)
        } else if (v.id == R.id.sb_mine_server) {
            FeedBackActivity.start(context!!)
        } else if (v.id == R.id.sb_mine_online) {
            // Unlike the other entries, this one adds its own fast-click guard on top of
            // @SingleClick before leaving the app.
            if (ButtonClickUtils.isFastClick()) {
                return
            }
            joinTelegramGroup()
        } else if (v.id == R.id.sb_mine_setting) {
            // The login type is passed on when known; otherwise the overload without it is used.
            if ( userInfoBean != null) {
                SettingActivity.startWithLoginState(
                    context!!,
                    userInfoBean!!.login_type
                )
            } else {
                SettingActivity.startWithLoginState(context!!)
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Handed to FunUtil.checkLogin in onResume; the user record is fetched only after a successful
     * result, and a failure leaves the views as they were.
     */
    var initCallBack: FunUtil.InitCallBack = object : FunUtil.InitCallBack {
        override fun onInitResult(isSuccess: Boolean) {
            if (isSuccess) {
                apiUser()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the bus holds no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Without a token, initialize first and load the user once that succeeds
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            // The cast assumes the attached activity is an AppActivity; a null or different
            // activity would throw here.
            FunUtil.checkLogin(getAttachActivity() as AppActivity, initCallBack)
        } else {
            apiUser()
        }
    }

    fun hideVipTagTip() {
    }

    private fun apiUser() {
        // The request is bound to this fragment through EasyHttp.post(this), and the proxy
        // callback receives this fragment too.
        EasyHttp.post(this)
            .api(UserApi())
            .request(object : HttpCallbackProxy<HttpData<UserInfoBean>>(this) {
                override fun onHttpSuccess(result: HttpData<UserInfoBean>) {
                    // An unsuccessful or empty response returns without touching the views or the
                    // cache, so the last shown state remains.
                    if (!result.isRequestSucceed || result.result == null) {
                        return
                    }
                    // The old cache must be read before saveObject below overwrites it, or the
                    // unlock transition could not be detected.
                    val oldUserInfo = MineSpUtils.getUserInfo()
                    // Counts as unlocked only if a cached record existed with show_long_drama
                    // equal to 1; with no cache this is false.
                    val wasLongDramaUnlocked = oldUserInfo != null && oldUserInfo.show_long_drama == 1
                    userInfoBean = result.result
                    var user = userInfoBean
                    if (user == null) {
                        return
                    }
                    // The user id is written into AppApplication.launchCount on every successful
                    // fetch.
                    AppApplication.launchCount = user.user_id
                    MineSpUtils.saveObject(user)
                    // Fires only on the change from not unlocked to unlocked. For example, cached
                    // 0 and new 1 posts once; cached 1 and new 1 posts nothing. A first fetch with
                    // no cache and a value of 1 also posts.
                    if (!wasLongDramaUnlocked && user.show_long_drama == 1) {
                        EventBus.getDefault().post(LongDramaUnlockedEvent())
                    }
                    if (user.is_vip == 1) {
                        // Falls back to the application context so strings and colours still
                        // resolve if the fragment has been detached.
                        val mContext =
                            getContext() ?: AppApplication.getInstance()
                        // vip_validity is in seconds, so it is multiplied by 1000 to get the
                        // milliseconds that millis2String expects.
                        val vipDate = TimeUtils.millis2String(
                            user.vip_validity * 1000,
                            TimeUtils.getSafeDateFormat(mContext.getString(R.string.mine_valid_until_date))
                        )
                        vipValidityView?.setText(mContext.getString(R.string.vip_validate) + vipDate)
                        tvLoginSateView?.setTextColor(FunUtil.getColor(mContext, R.color.mine_vip_color)!!)
                        stvJoinView?.setText(mContext.getString(R.string.vip))
                        // INVISIBLE keeps the discount badge's space in the layout, while the perk
                        // rows below are removed with GONE.
                        tvDiscountView?.visibility = View.INVISIBLE
                        tvAdFreeTimeView?.visibility = View.GONE
                        tvFirstLookTimeView?.visibility = View.GONE
                        tvDownloadNumView?.visibility = View.GONE
                        shapVipTop?.visibility = View.GONE
                    } else {
                        val mContext =
                            getContext() ?: AppApplication.getInstance()
                        // vip_status 1 without is_vip shows the validity date with the
                        // vip_validated label and the renew text; any other status shows the join
                        // prompt.
                        if (user.vip_status == 1) {
                            val vipDate = TimeUtils.millis2String(
                                user.vip_validity * 1000,
                                TimeUtils.getSafeDateFormat(mContext.getString(R.string.mine_valid_until_date))
                            )
                            vipValidityView?.setText(mContext.getString(R.string.vip_validated) + vipDate)
                            vipValidityView?.setTextColor(
                                FunUtil.getColor(
                                    mContext,
                                    R.color.common_app_text_primary
                                )!!
                            )
                            stvJoinView?.setText(mContext.getString(R.string.vip_renovar))

                        } else {
                            vipValidityView?.setText(mContext.getString(R.string.mine_joinvip))
                            stvJoinView?.setText(mContext.getString(R.string.mine_join))
                        }

                        tvLoginSateView?.setTextColor(
                            FunUtil.getColor(
                                mContext,
                                R.color.common_text_title_color
                            )!!
                        )
                        // Non-VIP users always see the discount badge.
                        tvDiscountView?.visibility = View.VISIBLE
                        var charge_app_type =
                            SPUtils.getInstance().getInt("charge_app_type", 0)
                        // Perk rows are drawn only when charge_app_type is 0 and at least one perk
                        // value is non-zero. Otherwise their visibility stays whatever it was
                        // before.
                        if (charge_app_type == 0) {
                            if (user.ad_free_validity != 0 || user.first_look_validity != 0 || user.download_nums != 0) {
                                shapVipTop?.visibility = View.VISIBLE
                                // One timestamp is shared by both countdown checks so they compare
                                // against the same moment.
                                val current = System.currentTimeMillis()
                                val colorAppTextPrimary = FunUtil.getColor(
                                    mContext,
                                    R.color.common_app_text_primary
                                )!!
                                val colorSubColor = FunUtil.getColor(mContext, R.color.mine_vip_sub_color)!!
                                tvAdFreeTimeView?.visibility = View.VISIBLE
                                // A value of 0 means not activated, a future time shows what
                                // remains, and a past time shows expired.
                                if (user.ad_free_validity == 0) {
                                    setSpannableText(
                                        colorAppTextPrimary,
                                        colorSubColor,
                                        tvAdFreeTimeView,
                                        mContext.getString(R.string.mine_valid_until),
                                        mContext.getString(R.string.mine_not_activated)
                                    )
                                } else {
                                    if (user.ad_free_validity * 1000L > current) {
                                        val millis = user.ad_free_validity * 1000L - current
                                        // Splits the remaining milliseconds into whole days, hours
                                        // and minutes. For example, 90,061,000 ms gives day 1,
                                        // hour 1 (3,661,000 / 3,600,000) and min 1 (61,000 /
                                        // 60,000); seconds are dropped.
                                        val day = millis / (1000L * 60 * 60 * 24)
                                        val hour = millis % (1000L * 60 * 60 * 24) / (1000L * 60 * 60)
                                        val min = millis % (1000L * 60 * 60) / (1000L * 60)
                                        // The format string from resources must take three numeric
                                        // arguments in the order day, hour, min.
                                        val adFreeTime = String.format(
                                            mContext.getString(R.string.mine_valid_until_time),
                                            day, hour, min
                                        )
                                        setSpannableText(
                                            colorAppTextPrimary,
                                            colorSubColor,
                                            tvAdFreeTimeView,
                                            mContext.getString(R.string.mine_valid_until),
                                            adFreeTime
                                        )
                                    } else {
                                        setSpannableText(
                                            colorAppTextPrimary,
                                            colorSubColor,
                                            tvAdFreeTimeView,
                                            mContext.getString(R.string.mine_valid_until),
                                            mContext.getString(R.string.mine_expired)
                                        )
                                    }
                                }
                                tvFirstLookTimeView?.visibility = View.VISIBLE
                                if (user.first_look_validity == 0) {
                                    setSpannableText(
                                        colorAppTextPrimary,
                                        colorSubColor,
                                        tvFirstLookTimeView,
                                        mContext.getString(R.string.mine_valid_until),
                                        mContext.getString(R.string.mine_not_activated)
                                    )
                                } else {
                                    // Unlike the ad-free row, a future first-look value shows the
                                    // expiry date, not the time left.
                                    if (user.first_look_validity * 1000L > current) {
                                        val firstLookTime = TimeUtils.millis2String(
                                            user.first_look_validity * 1000L,
                                            TimeUtils.getSafeDateFormat(
                                                mContext.getString(
                                                    R.string.mine_valid_until_date
                                                )
                                            )
                                        )
                                        setSpannableText(
                                            colorAppTextPrimary,
                                            colorSubColor,
                                            tvFirstLookTimeView,
                                            mContext.getString(R.string.mine_valid_until),
                                            firstLookTime
                                        )
                                    } else {
                                        setSpannableText(
                                            colorAppTextPrimary,
                                            colorSubColor,
                                            tvFirstLookTimeView,
                                            mContext.getString(R.string.mine_valid_until),
                                            mContext.getString(R.string.mine_expired)
                                        )
                                    }
                                }
                                tvDownloadNumView?.visibility = View.VISIBLE
                                // The count sits between the rest label and the episodes suffix,
                                // and only the count is highlighted.
                                setSpannableText(
                                    colorAppTextPrimary,
                                    colorSubColor,
                                    tvDownloadNumView,
                                    mContext.getString(R.string.mine_rest_eps),
                                    user.download_nums.toString(),
                                    mContext.getString(R.string.mine_eps)
                                )
                            }
                        }

                    }
                    tvNickNameView?.text = user.nickname
                    // A not-logged-in user sees the login prompt with a right arrow; otherwise the
                    // stored "account" name is shown and the drawables are cleared.
                    if (user.login_type == 0) { //未登录
                        // requireContext and getString below throw when detached; this check plus
                        // the try/catch keeps a late response from crashing.
                        if (!this@MineFragment.isDetached) {
                            try {
                                val icon =
                                    FunUtil.getDrawable(requireContext(), R.drawable.arrows_right_ic)
                                if (icon != null) {
                                    // setCompoundDrawables draws nothing for a drawable without
                                    // bounds, so the intrinsic size is set first.
                                    icon.setBounds(
                                        0,
                                        0,
                                        icon.intrinsicWidth,
                                        icon.intrinsicHeight
                                    )
                                }
                                tvLoginSateView?.setText(getString(R.string.login_text))
                                tvLoginSateView?.setCompoundDrawables(null, null, icon, null)
                            } catch (e: Exception) {
                                LogHelper.log("===============>>> ", e.message)
                            }
                        }
                    } else { //登录后
                        var username = SPUtils.getInstance().getString("account")
                        tvLoginSateView?.setText(username)
                        tvLoginSateView?.setCompoundDrawables(null, null, null, null)
                    }
                    // The badge shows only when has_feedback is exactly 1.
                    redDot?.setVisibility(if (user.has_feedback == 1) View.VISIBLE else View.GONE)
                    // Coin balances are passed to FunUtil on every successful fetch.
                    FunUtil.updateRewards(user.gold_coin, user.give_coin)
                }

                // On failure the cached record fills the field if nothing has been loaded yet, so
                // later clicks still have user data; the views are not redrawn.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (userInfoBean == null) {
                        userInfoBean = MineSpUtils.getUserInfo()
                    }
                }

                // Neither override calls super, so any handling the proxy does at request start
                // and end is skipped here.
                override fun onHttpStart(api: IRequestApi) {
                }

                override fun onHttpEnd(api: IRequestApi) {
                }

                // Builds label + text + lastText and colours only the middle text with the primary
                // colour; the rest takes colorSubColor from setTextColor. The first parameter
                // holds the leading label. For example, a 6-character label and a 3-character text
                // give a span from 6 to 9.
                private fun setSpannableText(
                    colorAppTextPrimary: Int, colorSubColor: Int, textView: TextView?,
                    firstLookTime: String, text: String, lastText: String = ""
                ) {
                    val spanTextRest: SpannableString = SpannableString(firstLookTime + text + lastText)
                    val spanAdFree = ForegroundColorSpan(colorAppTextPrimary)
                    spanTextRest.setSpan(
                        spanAdFree,
                        firstLookTime.length,
                        text.length + firstLookTime.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView?.text = spanTextRest
                    textView?.setTextColor(colorSubColor)
                }
            })

    }


    /**
     * Does nothing when no "official_group" link is stored.
     */
    private fun joinTelegramGroup() {
        val officialGroupUrl = SPUtils.getInstance().getString("official_group")
        if (StringUtils.isEmpty(officialGroupUrl)) {
            return
        }
        try {
            // 检查 Telegram 是否安装
            if (AppUtils.isAppInstalled("org.telegram.messenger")) {
                // Pinning the package sends the link straight to that app instead of letting the
                // system choose.
                val telegramIntent = Intent(Intent.ACTION_VIEW, Uri.parse(officialGroupUrl))
                telegramIntent.setPackage("org.telegram.messenger")
                startActivity(telegramIntent)
            } else {
                // 如果未安装 Telegram，使用网页链接打开
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(officialGroupUrl))
                // The chooser lets the user pick any app that can view the link.
                startActivity(Intent.createChooser(webIntent, "Choose a browser to open"))            }
        } catch (e: Exception) {
            // Any failure, such as no app able to handle the intent, ends in a short toast instead
            // of a crash.
            ToastUtils.showShort("Jump failed, please try again later")
        }
    }

    /**
     * Runs on the main thread, so apiUser's view updates are made from the UI thread when the
     * event is posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: RefreshUserEvent) {
        apiUser()
    }

    companion object {
        /**
         * Takes no arguments; every setting this fragment uses comes from SPUtils and the network
         * at runtime.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
