package com.jalrilio.duanju.http.model;

/**
 * Body of every server answer: {"code": ..., "message": ..., "result": ...}. Code 10000 means the
 * request succeeded; any other code comes with a message for the user. Beans whose answer carries
 * extra top-level fields extend this class.
 */
public class HttpData<T> {

    /** 请求成功的返回码 */
    public static final int CODE_SUCCEED = 10000;

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    /**
     * 请求是否成功
     */
    public boolean isRequestSucceed() {
        return code == CODE_SUCCEED;
    }
}
