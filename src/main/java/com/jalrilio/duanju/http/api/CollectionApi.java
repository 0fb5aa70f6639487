/*
 * Requests one page of the user's saved video list, with the page number sent under the key pn.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class CollectionApi implements IRequestApi {
    /**
     * pn defaults to 1, and setParams overwrites it and returns the same object so the call can be
     * chained.
     */
    @HttpRename(value = "pn")
    private int pn = 1;

    @NotNull
    @Override
    public String getApi() {
        return "/api/user_vod/get_list";
    }

    @NotNull
    public final CollectionApi setParams(int pn) {
        this.pn = pn;
        return this;
    }


}
