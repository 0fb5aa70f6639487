/*
 * Signs a user in with account and password. The form is checked locally, the credentials go to
 * RegisterApi with empty security-question fields, and a successful answer is stored through
 * saveSession before the screen closes. The sign-up and forgotten-password links hand over to
 * RegisterActivity and close this screen when it reports RESULT_OK. saveSession can also be called
 * without this screen; it writes the token, credentials, user and coins and posts the refresh
 * events.
 */
package com.jalrilio.duanju.ui.activity

import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils

import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.databinding.LoginActivityBinding
import com.jalrilio.duanju.http.api.RegisterApi
import com.jalrilio.duanju.http.api.UserInfoBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.RefreshTaskEvent
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.SPKey
import com.jalrilio.duanju.other.StatsUtil
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

import org.greenrobot.eventbus.EventBus

/**
 * 登录：游客（login_type 0）用账号和密码登录（新账号绑定当前设备的用户）
 *
 * Signing in sends /api/public/register without a security question, which answers with the
 * signed-in user. The sign-up and forgotten-password links open RegisterActivity, which asks for
 * one; a sign-up there closes this screen too.
 */
class LoginActivity : AppActivity() {

    private lateinit var binding: LoginActivityBinding

    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun initView() {
        // Binds to the first child of contentView rather than inflating a new layout.
        binding = LoginActivityBinding.bind(contentView.getChildAt(0))
        setOnClickListener(binding.btnLoginCommit, binding.tvLoginRegister, binding.tvLoginForget)
    }

    override fun initData() {
        // Prefills the account saved by saveSession on an earlier sign-in.
        binding.etLoginPhone.setText(SPUtils.getInstance().getString(SPKey.accountKey))
    }

    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        if (view === binding.tvLoginRegister || view === binding.tvLoginForget) {
            // The boolean is true only for the forgotten-password link; the result callback closes
            // this screen on RESULT_OK.
            RegisterActivity.start(this, view === binding.tvLoginForget) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
            return
        }
        if (view !== binding.btnLoginCommit) {
            return
        }
        // The account is trimmed, but the password is sent exactly as typed.
        val account = binding.etLoginPhone.text?.toString()?.trim() ?: ""
        val password = binding.etLoginPassword.text?.toString() ?: ""
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            // When both fields are empty, the account field shakes because it is checked first.
            val emptyView = if (TextUtils.isEmpty(account)) binding.etLoginPhone else binding.etLoginPassword
            emptyView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim))
            binding.btnLoginCommit.showError(3000L)
            toast(R.string.common_phone_input_error)
            return
        }
        // The keyboard is hidden and the button switches to its progress state before the request
        // starts.
        hideKeyboard(currentFocus)
        binding.btnLoginCommit.showProgress()
        EasyHttp.post(this)
            .api(RegisterApi().setParams(account, password, "", ""))
            .request(object : HttpCallbackProxy<HttpData<UserInfoBean?>>(this) {
                override fun onHttpSuccess(result: HttpData<UserInfoBean?>) {
                    super.onHttpSuccess(result)
                    val user = result.getResult()
                    // A succeeded request without a user counts as a failure and shows the
                    // server's message.
                    if (!result.isRequestSucceed() || user == null) {
                        binding.btnLoginCommit.showError(3000L)
                        toast(result.getMessage())
                        return
                    }
                    // The session is saved before finish so screens resumed next see the new token
                    // and user.
                    saveSession(user, account, password)
                    finish()
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    binding.btnLoginCommit.showError(3000L)
                    toast(throwable.message)
                }
            })
    }

    companion object {

        /**
         * Stores the session as the rest of the app reads it: the token in the request header and
         * SP "token", the credentials in SP "account"/"password" (the account deletion screen sends
         * them back), the user and the coin balances.
         */
        fun saveSession(user: UserInfoBean, account: String, password: String) {
            // An empty token keeps the previously stored token and request header.
            if (!TextUtils.isEmpty(user.token)) {
                SPUtils.getInstance().put(SPKey.tokenKey, user.token)
                EasyConfig.getInstance().addHeader("token", user.token)
            }
            SPUtils.getInstance().put(SPKey.accountKey, account)
            SPUtils.getInstance().put(SPKey.passwordKey, password)
            AppApplication.launchCount = user.user_id
            MineSpUtils.saveUserInfo(user)
            FunUtil.updateRewards(user.gold_coin, user.give_coin)
            // Events are posted last so subscribers reloading the user and tasks read the values
            // just stored.
            EventBus.getDefault().post(RefreshUserEvent(0))
            EventBus.getDefault().post(RefreshTaskEvent(0))
        }
    }
}
