package com.fenmevik.component.commonres.base.entity;

/**
 * The envelope of every reply: {code, msg, data}. Code 200 is success; 201 asks the user to log
 * in first.
 */
public class BaseEntity<T> {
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

    public boolean isSuccess() {
        return code == 200;
    }
}
