/*
 * Builds a feedback request to /api/public/feedback, with each field sent under its @HttpRename
 * name. Three setParams overloads each fill a different subset of type, tags, imgs, content,
 * vod_name, vod_id and collection, and each returns this so it can be chained.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class FeedbackSubmitApi : IRequestApi {

    override fun getApi(): String {
        return "/api/public/feedback"
    }

    @HttpRename("type")
    private var type: Int = 0

    @HttpRename("imgs")
    private var imgs: String = ""

    @HttpRename("content")
    private var content: String = ""


    @HttpRename("tags")
    private var tags: String = ""

    @HttpRename("vod_name")
    private var vod_name: String = ""

    /**
     * Sets only type, imgs and content. Tags, vod_name, vod_id and collection keep whatever they
     * already held, which on a new instance is an empty string or 0.
     */
    fun setParams(type: Int, imgs: String, content: String): FeedbackSubmitApi {
        this.type = type
        this.imgs = imgs
        this.content = content
        return this
    }


    fun setParams(
        type: Int,
        tags: String,
        imgs: String,
        vod_name: String,
        content: String,
    ): FeedbackSubmitApi {
        this.type = type
        this.tags = tags
        this.imgs = imgs
        this.vod_name = vod_name
        this.content = content
        return this
    }

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    @HttpRename("collection")
    private var collection: Int = 0

    /**
     * Unlike the other overloads, this one takes vod_id and collection but leaves imgs and
     * vod_name untouched.
     */
    fun setParams(
        type: Int,
        tags: String,
        content: String,
        vod_id: Int,
        collection: Int,
    ): FeedbackSubmitApi {
        this.type = type
        this.tags = tags
        this.content = content
        this.vod_id = vod_id
        this.collection = collection
        return this
    }

}
