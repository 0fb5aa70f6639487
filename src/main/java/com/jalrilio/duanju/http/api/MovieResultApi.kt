/*
 * Builds a request to /api/video/movie_result for one video. audio_type can be chosen.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class MovieResultApi : IRequestApi {
    override fun getApi(): String {
        return "/api/video/movie_result"
    }

    @HttpRename("vod_id")
    private var vod_id: Int = 0

    @HttpRename("audio_type")
    private var audio_type: Int = 1

    /**
     * audio_type defaults to 1 both here and on the field, so callers that leave it out send 1.
     */
    fun setParams(vod_id: Int, audio_type: Int = 1): MovieResultApi {
        this.vod_id = vod_id
        this.audio_type = audio_type
        return this
    }
}
