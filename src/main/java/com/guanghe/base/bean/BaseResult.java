package com.guanghe.base.bean;

/**
 * The server's reply: error false with the payload in msg, or error true with errormsg.
 */
public class BaseResult<T> {
    private boolean error;
    private T msg;
    private String errormsg;

    public boolean isError() {
        return error;
    }

    public T getMsg() {
        return msg;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
