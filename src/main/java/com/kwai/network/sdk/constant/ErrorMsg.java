/*
 * Holds the human-readable messages that describe specific failures, such as empty page data,
 * reuse of a shown ad, or browser setup.
 */
package com.kwai.network.sdk.constant;

public class ErrorMsg {

    public static String PAGE_DATA_EMPTY = "页面数据为空";
    public static String AD_ALREADY_SHOWN = "广告已经展示过，就不能再次使用了";
    public static String MODEL_PARSE_EMPTY = "riaidModel解析为空";
    public static String TEMPLATE_DATA_MISMATCH = "联盟下发的模版数据不匹配";
    public static String BROWSER_INIT_FAILED="ADBrowser 初始化失败，context或view为空";
}
