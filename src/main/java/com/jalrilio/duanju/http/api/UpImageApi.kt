/*
 * Targets the file upload endpoint and holds the File given to setParams. FbtUploadFileEntry
 * carries the file name that comes back.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.config.IRequestApi

import java.io.File

class UpImageApi : IRequestApi {
    //上传文件
    private var file: File? = null

    // 上传文件返回对象类
    data class FbtUploadFileEntry (
        // 文件名
        var file_name: String
    )

    override fun getApi(): String {
        return "/api/public/upload_file"
    }

    /**
     * Returns this so the call can chain.
     */
    fun setParams(file: File): UpImageApi {
        this.file = file
        return this
    }

}
