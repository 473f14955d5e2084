/*
 * Holds the activity host and the name that requests send in their Domain-Name header.
 */
package com.fenmevik.component.moduleactivity.app;

public interface Api {
    String ACTIVITY_DOMAIN = "https://activity.example/";
    String ACTIVITY_DOMAIN_NAME = "YuHang";
}
