/*
 * Serves both registration and password reset, chosen once in initView by a boolean extra.
 * initData fetches the security question list, tapping the centre menu text opens that list, and
 * the picked entry is kept in question. On commit the four inputs are checked in a fixed order and
 * then either ForgetApi or RegisterApi is posted. Both request callbacks send refusals and
 * transport failures through onRefused.
 */
package com.jalrilio.duanju.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.databinding.RegisterActivityBinding
import com.jalrilio.duanju.http.api.ForgetApi
import com.jalrilio.duanju.http.api.RegisterApi
import com.jalrilio.duanju.http.api.UserInfoBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.dialog.MenuDialog
import com.hjq.base.BaseActivity
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

/**
 *    desc   : 注册 / 忘记密码：账号、（新）密码、密保问题（type 1 列表）和答案
 *
 * Registering sends RegisterApi and stores the session as the login screen does, then finishes
 * with RESULT_OK; the forgotten-password form sends ForgetApi and finishes back to the login screen.
 */
class RegisterActivity : AppActivity() {

    companion object {

        private const val FORGET = "forget"

        /**
         * The caller's callback sees RESULT_OK only after a successful registration; a finished
         * reset closes the screen without setting a result.
         */
        fun start(activity: BaseActivity, forget: Boolean, callback: BaseActivity.OnActivityCallback) {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra(FORGET, forget)
            activity.startActivityForResult(intent, callback)
        }
    }

    private lateinit var binding: RegisterActivityBinding
    private var forget = false
    /**
     * Filled asynchronously by initData, so until that request returns the question menu opens
     * with no items.
     */
    private var questions: List<String> = emptyList()
    /**
     * Stays empty until a menu item is picked, and while it is empty the commit check stops at the
     * question view.
     */
    private var question = ""

    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }

    override fun initView() {
        binding = RegisterActivityBinding.bind(contentView.getChildAt(0))
        forget = intent.getBooleanExtra(FORGET, false)
        setTitle(if (forget) R.string.login_forget else R.string.login_register)
        if (forget) {
            binding.commitButton.setText(R.string.common_confirm)
        }
        setOnClickListener(binding.centerMenuText, binding.commitButton)
    }

    override fun initData() {
        // Each entry is turned into text with toString, and that string is what the menu shows;
        // the second callback argument is not used.
        FunUtil.requestSecurityQuestions(this) { list, _ ->
            questions = list.map { it.toString() }
        }
    }

    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        if (view === binding.centerMenuText) {
            MenuDialog.Builder(this)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(AnimAction.ANIM_BOTTOM)
                .setItems(*questions.toTypedArray())
                .setListener(object : MenuDialog.OnListener<String> {
                    override fun onSelected(dialog: BaseDialog?, position: Int, data: String) {
                        question = data
                        binding.centerMenuText.text = data
                    }
                })
                .show()
            return
        }
        if (view !== binding.commitButton) {
            return
        }
        // Account and answer are trimmed but the password is not, so spaces around a password are
        // sent as typed and a password of only spaces passes the empty check.
        val account = binding.phoneEdit.text?.toString()?.trim() ?: ""
        val password = binding.passwordEdit.text?.toString() ?: ""
        val answer = binding.answerEdit.text?.toString()?.trim() ?: ""
        // Only the first empty field in the order account, password, question, answer is flagged.
        // For example, with the account filled and both password and question empty, only the
        // password field shakes.
        val emptyView = when {
            TextUtils.isEmpty(account) -> binding.phoneEdit
            TextUtils.isEmpty(password) -> binding.passwordEdit
            TextUtils.isEmpty(question) -> binding.centerMenuText
            TextUtils.isEmpty(answer) -> binding.answerEdit
            else -> null
        }
        if (emptyView != null) {
            emptyView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim))
            binding.commitButton.showError(3000L)
            toast(R.string.common_phone_input_error)
            return
        }
        hideKeyboard(currentFocus)
        binding.commitButton.showProgress()
        if (forget) {
            EasyHttp.post(this)
                .api(ForgetApi().setParams(account, password, question, answer))
                .request(object : HttpCallbackProxy<HttpData<Any?>>(this) {
                    override fun onHttpSuccess(result: HttpData<Any?>) {
                        super.onHttpSuccess(result)
                        // A response that arrives can still be a refusal; its message is shown and
                        // the screen stays open.
                        if (!result.isRequestSucceed()) {
                            onRefused(result.getMessage())
                            return
                        }
                        toast(R.string.password_reset_success)
                        finish()
                    }

                    override fun onHttpFail(throwable: Throwable) {
                        super.onHttpFail(throwable)
                        onRefused(throwable.message)
                    }
                })
            return
        }
        EasyHttp.post(this)
            .api(RegisterApi().setParams(account, password, question, answer))
            .request(object : HttpCallbackProxy<HttpData<UserInfoBean?>>(this) {
                override fun onHttpSuccess(result: HttpData<UserInfoBean?>) {
                    super.onHttpSuccess(result)
                    val user = result.getResult()
                    // Registration counts only when the server reports success and also returns a
                    // user, because the session is built from that user together with the typed
                    // account and password.
                    if (!result.isRequestSucceed() || user == null) {
                        onRefused(result.getMessage())
                        return
                    }
                    LoginActivity.saveSession(user, account, password)
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    onRefused(throwable.message)
                }
            })
    }

    /**
     * Shared by both requests: the button shows its error state for 3000 ms and the message is
     * toasted. That message comes from the server or the exception and may be null.
     */
    private fun onRefused(message: String?) {
        binding.commitButton.showError(3000L)
        toast(message)
    }
}
