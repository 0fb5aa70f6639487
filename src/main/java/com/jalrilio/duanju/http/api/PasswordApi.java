/*
 * Carries a phone number, a verification code and a new password to the password endpoint, each
 * set by its own setter that returns this object, so all three can be filled in one chained
 * expression.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PasswordApi implements IRequestApi {
    /**
     * Each field starts null and stays null until its setter runs; no setter checks or trims its
     * input.
     */
    @Nullable
    private String code;
    @Nullable
    private String password;
    @Nullable
    private String phone;

    @NotNull
    @Override
    public String getApi() {
        return "/user/password";
    }

    @NotNull
    public final PasswordApi setCode(@Nullable String code) {
        this.code = code;
        return this;
    }

    @NotNull
    public final PasswordApi setPassword(@Nullable String password) {
        this.password = password;
        return this;
    }

    @NotNull
    public final PasswordApi setPhone(@Nullable String phone) {
        this.phone = phone;
        return this;
    }
}
