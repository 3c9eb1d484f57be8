package com.zalreren.szzbbox.base;

/**
 * The server's envelope: code 0 is success, msg explains any other code, data holds the result.
 */
public class BaseResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
