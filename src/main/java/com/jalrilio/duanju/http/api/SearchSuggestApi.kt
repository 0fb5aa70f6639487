/*
 * Describes the search suggestion request and the shape of one suggestion.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class SearchSuggestApi : IRequestApi {
    override fun getApi(): String {
        return "/api/search/suggest"
    }

    @HttpRename("kw")
    private var kw = ""

    /**
     * setParams only changes the keyword, so the page number always stays "1".
     */
    @HttpRename("pn")
    private var pn = "1"
    /**
     * One suggested title and its details.
     */
    data class Bean(
        val is_selected:Int,
        val collection_new_title:String,
        val id:Int,
        val vod_director:String,
        val vod_douban_score:Int,
        val vod_name:String,
        val vod_actor:String,
    )

    fun setParams(kw:String):SearchSuggestApi{
        this.kw=kw
        return this
    }
}
