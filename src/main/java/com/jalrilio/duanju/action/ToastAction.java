/*
 * Lets a class show toasts from text, any object or a string resource id; the DefaultImpls static
 * helpers forward each form straight to ToastUtils.show, so implementers can delegate their toast
 * methods to them.
 */
package com.jalrilio.duanju.action;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ToastAction {

    public final class DefaultImpls {
        public static void toast(@NotNull ToastAction toastAction, @Nullable CharSequence text) {
            ToastUtils.show(text);
        }

        public static void toast(@NotNull ToastAction toastAction, @Nullable Object obj) {
            ToastUtils.show(obj);
        }

        public static void toast(@NotNull ToastAction toastAction, @StringRes int i) {
            ToastUtils.show(i);
        }
    }

    void toast(@Nullable CharSequence charSequence);

    void toast(@Nullable Object obj);

    void toast(@StringRes int i);
}
