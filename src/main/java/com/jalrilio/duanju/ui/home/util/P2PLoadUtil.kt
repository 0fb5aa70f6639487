/*
 * Offers a static preloadUrl call whose body ignores the string and returns immediately.
 */
package com.jalrilio.duanju.ui.home.util

class P2PLoadUtil {
    companion object {
        @JvmStatic
        fun preloadUrl(str: String) {
            // 空实现
        }
    }
}
