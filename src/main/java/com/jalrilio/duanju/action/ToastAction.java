package com.jalrilio.duanju.action;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ToastAction {

    /**
     * Static helpers that forward to ToastUtils. The toastAction argument is not read.
     */
    public final class DefaultImpls {
        public static void toast(@NotNull ToastAction toastAction, @Nullable CharSequence text) {
            ToastUtils.rS1kP7yM(text);
        }

        public static void toast(@NotNull ToastAction toastAction, @Nullable Object obj) {
            ToastUtils.nD4mZ9fR(obj);
        }

        public static void toast(@NotNull ToastAction toastAction, @StringRes int i) {
            ToastUtils.cV6hG2wE(i);
        }
    }

    void toast(@Nullable CharSequence charSequence);

    void toast(@Nullable Object obj);

    void toast(@StringRes int i);
}
