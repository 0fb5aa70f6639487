/*
 * Describes the request that removes the user's dramas named in vod_ids. setParams sets that value
 * and returns this, for chaining.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

//用户删除短剧
class CollectionRemoveApi : IRequestApi {

    override fun getApi(): String {
        return "/api/user_vod/remove"
    }

    @HttpRename("vod_ids")
    private var vod_ids: String = ""

    fun setParams(
        vod_ids: String
    ): CollectionRemoveApi {
        this.vod_ids = vod_ids
        return this
    }
}
