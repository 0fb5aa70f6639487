/*
 * Sends the phone endpoint three optional strings, code, phone and preCode, each written by a
 * chainable setter on the same instance.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneApi implements IRequestApi {

    @Nullable
    private String code;
    @Nullable
    private String phone;
    /**
     * preCode is held apart from code, and each setter writes only its own field, so callers set
     * each value they need separately.
     */
    @Nullable
    private String preCode;

    @NotNull
    @Override
    public String getApi() {
        return "/user/phone";
    }

    @NotNull
    public final PhoneApi setCode(@Nullable String code) {
        this.code = code;
        return this;
    }

    @NotNull
    public final PhoneApi setPhone(@Nullable String phone) {
        this.phone = phone;
        return this;
    }

    @NotNull
    public final PhoneApi setPreCode(@Nullable String preCode) {
        this.preCode = preCode;
        return this;
    }
}
