package com.fenmevik.component.commonpage.mvp.webview.entity;

/**
 * A one-time token that signs the user in on a partner page.
 */
public class AuthorizeTokenBean {
    private String authorize_token;

    public String getAuthorize_token() {
        return authorize_token;
    }
}
