// Stand-in for com.hjq.toast.config.IToastInterceptor (ToastUtils library, not served by any registry): may stop a toast before it shows.
package com.hjq.toast.config;

public interface IToastInterceptor {

    /** True stops the toast with this text. */
    boolean intercept(CharSequence text);
}
