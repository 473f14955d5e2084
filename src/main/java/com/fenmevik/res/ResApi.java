/*
 * Holds base URLs for three backends, each paired with a name constant.
 */
package com.fenmevik.res;

public interface ResApi {
    String DOMAIN = "https://i.media-cloud.example/";
    String DOMAIN_NAME = "YuHang";
    String DOMAIN_USER = "https://p.tv-portal.example/api/uc/";
    String DOMAIN_USER_NAME = "MineUser";
    String Point_DOMAIN = "https://p.tv-portal.example/api/points/";
    String DOMAIN_NAME_POINT = "points";
}
