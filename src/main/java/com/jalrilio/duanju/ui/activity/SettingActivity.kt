/*
 * Hosts the settings screen: it reads the login state from its launch intent, hides the account
 * rows for guests and fills each row's right-hand text. onClick routes taps to theme switching, an
 * upgrade check, the agreement page, about, cache clearing, account deletion, logout and a hidden
 * five-tap build-info toast. Logout clears the stored token and request header, then calls apiInit
 * to fetch a replacement token. apiUpgrade runs once from initData and again from the update row,
 * except in the Google channel.
 */
package com.jalrilio.duanju.ui.activity

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.InitApi
import com.jalrilio.duanju.http.api.UpgradeApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.manager.CacheDataManager
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.DarkModeUtils
import com.jalrilio.duanju.other.RefreshTaskEvent
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.dialog.MenuDialog
import com.jalrilio.duanju.ui.dialog.UpdateDialog
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.layout.SettingBar
import com.hjq.widget.view.SwitchButton
import org.greenrobot.eventbus.EventBus

/**
 *    desc   : 设置界面
 */
class SettingActivity : AppActivity(), SwitchButton.OnCheckedChangeListener {

    companion object {

        /**
         * Intent extra key shared by startWithLoginState and initView, so both sides read and
         * write the same value.
         */
        private const val LOGIN_STATE = "login_state"

        /**
         * Callers that omit logState get 0, which initView treats as not logged in and hides the
         * delete and exit rows.
         */
        @JvmOverloads
        fun startWithLoginState(context: Context, logState: Int = 0) {
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtra(LOGIN_STATE, logState)
            context.startActivity(intent)
        }
    }

    private val daynightView: SettingBar? by lazy { findViewById(R.id.sb_setting_daynight) }
    private val stvNewView: ShapeTextView? by lazy { findViewById(R.id.stv_new) }
    private val updateView: SettingBar? by lazy { findViewById(R.id.sb_setting_update) }

    private val cleanCacheView: SettingBar? by lazy { findViewById(R.id.sb_setting_cache) }

    private val deleteView: SettingBar? by lazy { findViewById(R.id.sb_setting_delete) }
    private val exitView: SettingBar? by lazy { findViewById(R.id.sb_setting_exit) }
    private val versionView: SettingBar? by lazy { findViewById(R.id.sb_setting_version) }

    /**
     * Holds the uptimes of the last five taps on ll_view, oldest at index 0; continuousEmptyClick
     * shifts it left on each tap.
     */
    var mHits: LongArray = LongArray(5)
    var login_state: Int = 0
    /**
     * Used only to size the replacement array after a hit, so it must stay equal to mHits' size.
     */
    val COUNTS = 5//点击次数

    val DURATION = (3 * 1000).toLong()//规定有效时间


    override fun getLayoutId(): Int {
        return R.layout.setting_activity
    }

    override fun initView() {
        setOnClickListener(
            R.id.sb_setting_daynight,
            R.id.sb_setting_update,
            R.id.sb_setting_agreement,
            R.id.sb_setting_about,
            R.id.sb_setting_cache,
            R.id.sb_setting_exit,
            R.id.sb_setting_delete,
            R.id.ll_view,
        )
        // Read after the listeners are set but before the visibility check below, which depends on
        // it.
        login_state = intent.getIntExtra(LOGIN_STATE, 0)

        if(login_state==0){//表示没有登录，不显示
            deleteView?.visibility=View.GONE
            exitView?.visibility=View.GONE
        }

        // The label reflects the current theme when the screen opens; the menu dialog overwrites
        // it on a new choice.
        daynightView?.let {
            val str =
                getString(if (DarkModeUtils.isNightMode(this)) R.string.setting_night else R.string.setting_day)
            it.setRightText(
               str
            )
        }
        versionView?.setRightText("V" + AppUtils.getAppVersionName())
        // 谷歌渠道隐藏更新入口
        if (resources.getBoolean(R.bool.is_google)) {
            updateView?.visibility = View.GONE
        }


    }

    override fun initData() {
        // The cache size is computed on the main thread here, while the clear action recomputes it
        // from a worker thread posted back.
        cleanCacheView?.setRightText(CacheDataManager.getCacheSize(this))
        apiUpgrade()
    }

    override fun onCheckedChanged(button: SwitchButton, checked: Boolean) {
        toast(checked)
    }

    @SingleClick
    override fun onClick(view: View) {

        StatsUtil.logViewClick(view)

        when (view.id) {
            R.id.sb_setting_daynight -> {
                // The list order matters: position 0 is the day string and maps to light mode, and
                // position 1 maps to dark mode.
                MenuDialog.Builder(this)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(AnimAction.ANIM_BOTTOM)
                    .setList(R.string.setting_day, R.string.setting_night)
                    .setListener(object : MenuDialog.OnListener<String> {
                        override fun onSelected(dialog: BaseDialog?, position: Int, data: String) {
                            daynightView?.setRightText(data)
                            when (position) {
                                0-> {
                                    DarkModeUtils.setLightMode(this@SettingActivity)
                                }

                                1->{
                                    DarkModeUtils.setDarkMode(this@SettingActivity)
                                }
                            }
                            // Relaunches the app so the newly chosen mode is applied to every
                            // screen, not only this one.
                            AppUtils.relaunchApp(false)
                        }

                        override fun onCancel(dialog: BaseDialog?) {}
                    })
                    .show()
            }
            R.id.sb_setting_update -> {
                // Skips the tap when ButtonClickUtils reports a fast repeat, so quick taps cannot
                // start overlapping upgrade requests.
                if(ButtonClickUtils.isFastClick()){
                    return
                }
                apiUpgrade()
            }
            R.id.sb_setting_agreement -> {
                // Without a stored website base there is nothing to open, so the tap does nothing.
                if(StringUtils.isEmpty(SPUtils.getInstance().getString("website"))){
                    return
                }
                BrowserActivity.start(this, SPUtils.getInstance().getString("website")+getString(R.string.protocol_private))
            }
            R.id.sb_setting_about -> {
                startActivity(AboutActivity::class.java)
            }
            R.id.sb_setting_cache -> {
                // Glide's memory cache must be cleared on the main thread and its disk cache on a
                // background thread, so the work is split.
                Glide.get(this).clearMemory()
                val context: Context = this;
                object : Thread() {
                    override fun run() {
                        CacheDataManager.clear(context)
                        Glide.get(context).clearDiskCache()
                        // The worker thread cannot touch views, so the refreshed size is posted
                        // back to the UI thread.
                        post {
                            cleanCacheView?.setRightText(CacheDataManager.getCacheSize(context))
                        }
                    }
                }.start()
            }
            R.id.sb_setting_delete->{
                DeleteActivity.start(this, object : DeleteActivity.OnListener {
                    override fun onResultOk() {
                        // After a successful deletion, the exit row's click runs through onClick
                        // and performs the same logout as a manual tap.
                        exitView?.performClick()
                    }
                })
            }
            R.id.sb_setting_exit -> {
                // The token is blanked both in storage and in the global request header before
                // apiInit, so that request is sent without the old token.
                SPUtils.getInstance().put("token", "")
                EasyConfig.getInstance().addHeader("token", "")
               apiInit()
            }
            R.id.ll_view -> {
                continuousEmptyClick()
            }

        }
    }

    /**
     * Records each tap and fires once five taps fall within DURATION. Example: taps at uptime
     * 10000, 10500, 11000, 11500 and 12000 leave mHits[0] at 10000, which is not older than 12000
     * - 3000, so the toast shows and the array is zeroed, so the next hit needs five new taps.
     */
    private fun continuousEmptyClick() { //数组从左到右为右对齐，所以 0位置代表 最后的时间
        //从第二位开始 copy - 1 结束
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1) //最后一位时间为当前时间
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            mHits = LongArray(COUNTS) //  重新赋值清零
            val appId: String = getString(R.string.app_id)
            val channelName = AppApplication.getChannelName()
            val appVersionCode: String = getString(R.string.app_version_code)
            val buildVersionCode: Int = 20023
            ToastUtils.showShort("${"app_id: "}$appId\n${"chanel_name:"}$channelName\n${"app_version_code: "}$appVersionCode\n${"build_version_code: "}$buildVersionCode")
        }
    }

    /**
     * 初始化接口
     */
    private fun apiInit() {
        showDialog()
        EasyHttp.post(this)
            .api(InitApi())
            .request(object : HttpCallbackProxy<HttpData<InitApi.Bean?>>(this) {
                // Only a non-null token from the response is installed in the header and storage;
                // it also hides the exit row and posts refresh events for user and task views.
                override fun onHttpSuccess(result: HttpData<InitApi.Bean?>) {
                    super.onHttpSuccess(result)
                    result.result?.user_info?.token?.let {

                        EasyConfig.getInstance()
                            .addHeader("token", result.result?.user_info?.token)
                        SPUtils.getInstance().put("token", it)

                        exitView?.visibility = View.GONE
                        EventBus.getDefault().post(RefreshUserEvent(0))
                        EventBus.getDefault().post(RefreshTaskEvent(0))
                    }
                }

                // Runs once the request ends, whatever onHttpSuccess did, so the dialog is
                // dismissed, the screen closes and the exit toast is shown each time.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideDialog()
                    finish()
                    toast(getString(R.string.setting_exit_success))
                }
            })
    }

    /**
     * 更新接口
     */
    private fun apiUpgrade() {
        // This check also guards the initData call, because hiding the update row only blocks the
        // manual path.
        if (resources.getBoolean(R.bool.is_google)) {
            return
        }
        EasyHttp.post(this)
            .api(UpgradeApi())
            .request(object : HttpCallbackProxy<HttpData<InitApi.UpgradeBean?>>(this) {
                override fun onHttpSuccess(result: HttpData<InitApi.UpgradeBean?>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSucceed) {
                        val data = result.result
                        if (data != null) {
                            // Parses app_version_code as an int and compares it with the server's
                            // version: for example, a server version of 12 against a local 11
                            // shows the new-version badge and the update dialog, while 11 or lower
                            // does nothing.
                            if (data.version > Integer.parseInt(getString(R.string.app_version_code))) {
                                stvNewView?.visibility = View.VISIBLE
                                UpdateDialog.Builder(this@SettingActivity)
                                    .setVersionName(data.version_name)
                                    .setForceUpgrade(data.force_upgrade == 1)
                                    .setUpgradeText(data.text)
                                    .setUrl(data.url)
                                    .setMd5(data.md5_str)
                                    .show()
                            }
                        }
                    }
                }
            })
    }


}
