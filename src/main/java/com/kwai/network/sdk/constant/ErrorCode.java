/*
 * Holds the SDK's numeric error codes, each an offset from a single base value.
 */
package com.kwai.network.sdk.constant;

public class ErrorCode {

    public static int GENERAL_ERROR = 1000000;
    public static int PARAM_ERROR = GENERAL_ERROR + 1;
    public static int NETWORK_ERROR = GENERAL_ERROR + 2; // 网络错误，请求错误

    public static int LOAD_ERROR = GENERAL_ERROR + 1000;

}
