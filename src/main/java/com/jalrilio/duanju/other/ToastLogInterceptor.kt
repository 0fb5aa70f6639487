package com.jalrilio.duanju.other

import com.hjq.toast.config.IToastInterceptor

/**
 * Toast 配置
 */
class ToastLogInterceptor : IToastInterceptor {

    /**
     * 是否拦截 Toast
     *
     * @param text 最终显示的文本
     * @return                      到底要不要拦截
     */
    override fun intercept(text: CharSequence): Boolean {
        // Always false, so no toast is ever blocked.
        return false
    }
}
