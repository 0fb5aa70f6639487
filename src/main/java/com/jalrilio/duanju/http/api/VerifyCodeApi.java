/*
 * Sends a code together with a phone number to the code checkout path, under the same /code prefix
 * as GetCodeApi; both fields start null and are set by chainable setters.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerifyCodeApi implements IRequestApi {

    @Nullable
    private String code;
    @Nullable
    private String phone;

    @NotNull
    @Override
    public String getApi() {
        return "/code/checkout";
    }

    @NotNull
    public final VerifyCodeApi setCode(@Nullable String code) {
        this.code = code;
        return this;
    }

    @NotNull
    public final VerifyCodeApi setPhone(@Nullable String phone) {
        this.phone = phone;
        return this;
    }
}
