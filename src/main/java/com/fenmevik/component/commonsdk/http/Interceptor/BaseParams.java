package com.fenmevik.component.commonsdk.http.Interceptor;

/**
 * Names the entry of a request's parameters that lists the ones the server checks.
 */
public class BaseParams {
    private static final BaseParams INSTANCE = new BaseParams();

    public static BaseParams getInstance() {
        return INSTANCE;
    }

    public String getSignKey() {
        return "sign";
    }
}
