/*
 * Describes the search results request for a keyword and page.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class SearchResultApi : IRequestApi {
    override fun getApi(): String {
        return "/api/search/result"
    }

    @HttpRename("kw")
    private var kw: String = ""

    @HttpRename("pn")
    private var pn : String = ""

    /**
     * The page number is sent as text here, not as a number.
     */
    fun setParams(kw: String,pn:String):SearchResultApi{
        this.kw=kw
        this.pn=pn
        return this
    }

}
