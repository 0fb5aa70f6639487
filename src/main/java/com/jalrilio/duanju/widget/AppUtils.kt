/*
 * Builds the playback URL. The value of AppApplication.activeActivityCount is used as a loopback
 * port; when it is positive, the URL is hex-encoded into a path on that port.
 */
package com.jalrilio.duanju.widget

import com.jalrilio.duanju.app.AppApplication

/**
 *    desc   : 播放地址工具
 */
class AppUtils {

    companion object {

        /**
         * 播放地址：p2p 模块已启动（端口大于 0）时改走本机 p2p 端口，地址以十六进制放在路径中；
         * 否则原样返回
         */
        fun getPlayUrl(url: String?): String {
            if (url.isNullOrEmpty()) {
                return ""
            }
            val port = AppApplication.activeActivityCount
            if (port <= 0) {
                return url
            }
            // Example: "ab" has bytes 0x61 0x62, giving the path /6162; negative Byte values still
            // print as two digits.
            return "http://127.0.0.1:$port/" + url.toByteArray().joinToString("") { formatHexByte(it) }
        }

        /**
         * 一个字节的两位小写十六进制，例如 0x0f → "0f"
         */
        fun formatHexByte(value: Byte): String {
            return String.format("%02x", value)
        }
    }
}
