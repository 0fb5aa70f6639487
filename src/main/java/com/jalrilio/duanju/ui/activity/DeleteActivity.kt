/*
 * Shows an account-deletion screen: on start it loads intro text through
 * FunUtil.requestSecurityQuestions, and the delete button is enabled only while the confirmation
 * checkbox is ticked. A tap on the button waits one second and then posts DeleteAccountApi with
 * credentials read from SPUtils. If the server confirms, the activity sets RESULT_OK and finishes,
 * and the callback registered in start passes that on to the caller's listener.
 */
package com.jalrilio.duanju.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.DeleteAccountApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.StatsUtil
import com.hjq.base.BaseActivity
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.widget.view.SubmitButton

class DeleteActivity: AppActivity() {

    private val introView by lazy { findViewById<TextView>(R.id.tv_intro) }

    /**
     * onResultOk has an empty default body, so a caller overrides it only when it needs to react
     * to a successful deletion.
     */
    interface OnListener {
        fun onResultOk() {}
    }

    companion object {
        fun start(context: BaseActivity, onListener: OnListener) {
            context.startActivityForResult(
                Intent(context, DeleteActivity::class.java),
                object : BaseActivity.OnActivityCallback {
                    // Any other result code, such as the cancel result from backing out, is
                    // ignored.
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            onListener.onResultOk()
                        }
                    }
                }
            )
        }
    }

    private val checkboxView: AppCompatCheckBox? by lazy { findViewById(R.id.acb_selectable) }
    private val deleteView: SubmitButton? by lazy { findViewById(R.id.btn_delete_commit) }

    override fun getLayoutId(): Int {
        return R.layout.delete_activity
    }

    override fun initData() {
        apiDeleteInfo()
    }

    override fun initView() {
        // The delete button is only enabled while the confirmation box is checked
        checkboxView?.setOnCheckedChangeListener { _, isChecked -> deleteView?.setEnabled(isChecked) }
        setOnClickListener(R.id.btn_delete_commit)
    }

    private fun apiDeleteInfo() {
        FunUtil.requestSecurityQuestions(this, 10) { _, text ->
            introView?.text = text
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        if (view.id == R.id.btn_delete_commit) {
            // A quick repeat tap returns here, so it does not queue a second delayed request.
            if (ButtonClickUtils.isFastClick()) return
            postDelayed({
                apiDelete()
            }, 1000)
        }
    }

    private fun apiDelete() {
        // The request uses the account and password saved under these keys, not anything typed on
        // this screen.
        val account = SPUtils.getInstance().getString("account")
        val password = SPUtils.getInstance().getString("password")
        EasyHttp.post(this)
            .api(
                DeleteAccountApi().setParams(
                    account!!,
                    password!!
                )
            )
            .request(object: HttpCallbackProxy<HttpData<Any?>>(this) {
                override fun onHttpSuccess(result: HttpData<Any?>) {
                    super.onHttpSuccess(result)
                    // If the HTTP call succeeds but the result reports failure, the screen stays
                    // open and sets no result.
                    if (result.isRequestSucceed()) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                // This runs after success and failure alike, so the loading dialog is closed
                // whatever the outcome.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideDialog()
                }
            })
    }
}
