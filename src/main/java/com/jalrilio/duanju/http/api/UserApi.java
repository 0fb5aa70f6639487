/*
 * Requests the current user's info and sends no fields.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class UserApi implements IRequestApi {

    @NotNull
    @Override
    public String getApi() {
        return "/api/user/info";
    }
}
