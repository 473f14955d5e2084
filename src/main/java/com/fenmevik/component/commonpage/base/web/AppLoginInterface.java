package com.fenmevik.component.commonpage.base.web;

/**
 * A web page host that can sign the user in when the page asks.
 */
public interface AppLoginInterface {
    void appLogin();
}
