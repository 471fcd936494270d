// Stand-in for the quickcore MVP library's RespBase (library not served): the server envelope; code 200 is success.
package com.kbryant.quickcore.util;

public class RespBase<T> {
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
