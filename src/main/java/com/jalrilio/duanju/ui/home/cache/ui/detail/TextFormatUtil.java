/*
 * Joins a prefix with the text of a boolean; for example, "ready=" and true give "ready=true".
 */
package com.jalrilio.duanju.ui.home.cache.ui.detail;

/**
 * 文本格式化工具方法。
 */
public final class TextFormatUtil {

    /**
     * 将 boolean 值拼接到前缀之后。
     */
    public static String appendBoolean(String prefix, boolean value) {
        return new StringBuilder(prefix).append(value).toString();
    }
}
