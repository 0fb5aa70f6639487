/*
 * Asks the server to send a code for the given phone number; phone is the only field, starts null
 * and is set through the chainable setPhone.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetCodeApi implements IRequestApi {

    @Nullable
    private String phone;

    @NotNull
    @Override
    public String getApi() {
        return "/code/get";
    }

    @NotNull
    public final GetCodeApi setPhone(@Nullable String phone) {
        this.phone = phone;
        return this;
    }
}
