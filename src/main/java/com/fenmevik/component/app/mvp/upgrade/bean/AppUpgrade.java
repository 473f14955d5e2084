package com.fenmevik.component.app.mvp.upgrade.bean;

/**
 * The version check's answer: status 1 offers the apk at url, with its feature text.
 */
public class AppUpgrade {
    private int status;
    private String newfeature;
    private String url;
    private int isforced;

    public int getStatus() {
        return status;
    }

    public String getNewfeature() {
        return newfeature;
    }

    public String getUrl() {
        return url;
    }

    public int getIsforced() {
        return isforced;
    }
}
