package com.fenmevik.component.commonpage.mvp.webview.entity;

/**
 * Whether the signed-in user has let the shop use the account (is_authorize 1).
 */
public class StoreAutBean {
    private int is_authorize;

    public int getIs_authorize() {
        return is_authorize;
    }
}
