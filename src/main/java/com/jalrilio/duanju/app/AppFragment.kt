/*
 * Fragment base class that passes the loading-dialog calls on to the attached AppActivity and
 * supplies empty HTTP callbacks for subclasses to override. With no attached activity, the dialog
 * calls do nothing and isShowDialog reports false.
 */
package com.jalrilio.duanju.app

import androidx.annotation.StringRes
import com.jalrilio.duanju.action.ToastAction
import com.hjq.base.BaseFragment
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener

/**
 *    desc   : Fragment 业务基类
 */
abstract class AppFragment<A : AppActivity?> : BaseFragment<A>(), ToastAction, OnHttpListener<Any> {

    /**
     * 当前加载对话框是否在显示中
     */
    open fun isShowDialog(): Boolean {
        return getAttachActivity()?.isShowDialog() ?: false
    }

    /**
     * 显示加载对话框
     */
    open fun showDialog() {
        getAttachActivity()?.showDialog()
    }

    /**
     * 隐藏加载对话框
     */
    open fun hideDialog() {
        getAttachActivity()?.hideDialog()
    }

    /**
     * Each toast overload forwards to ToastAction's default body, with this fragment as the
     * receiver.
     */
    override fun toast(text: CharSequence?) {
        ToastAction.DefaultImpls.toast(this, text)
    }

    override fun toast(@StringRes id: Int) {
        ToastAction.DefaultImpls.toast(this, id)
    }

    override fun toast(`object`: Any?) {
        ToastAction.DefaultImpls.toast(this, `object`)
    }

    /**
     * The four HTTP callbacks are empty, so a subclass overrides only the ones it needs.
     */
    override fun onHttpStart(api: IRequestApi) {
    }

    override fun onHttpSuccess(result: Any) {
    }

    override fun onHttpFail(throwable: Throwable) {
    }

    override fun onHttpEnd(api: IRequestApi) {
    }
}
