/*
 * Holds one image URL, readable only through its getter.
 */
package com.fenmevik.component.newstwo.mvp.navigation.entity;

public class AdvertTopBean {
    private String imageurl;

    public String getImageurl() {
        return imageurl;
    }
}
