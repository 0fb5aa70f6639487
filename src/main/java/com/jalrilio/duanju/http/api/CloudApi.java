/*
 * Implements both the EasyHttp request and server interfaces, so a request built from this object
 * supplies its own host and alternate host along with the path, rather than relying only on a
 * shared server setting.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

import org.jetbrains.annotations.NotNull;

public final class CloudApi implements IRequestApi, IRequestServer{

    @NotNull
    @Override
    public String getHost() {
        return "";
    }

    @NotNull
    @Override
    public String getAnotherHost() {
        return "";
    }

    @NotNull
    @Override
    public String getApi() {
        return "";
    }


}
