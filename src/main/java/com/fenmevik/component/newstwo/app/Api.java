/*
 * Constant strings for requests: two domain names, each paired with a base URL, and relative
 * endpoint paths, where subscribe and unsubscribe carry an {id} placeholder that must be filled
 * before use.
 */
package com.fenmevik.component.newstwo.app;

public interface Api {
    /**
     * service-i
     */
    String SERVICE_I_DOMAIN_NAME = "service-i";

    String SERVICE_I_DOMAIN = "http://service.media.example/";



    String NEWS_DOMAIN_NAME = "YuHang";
    String NEWS_DOMAIN = "https://portal.media.example/";


    String NEWS_NAVIGATION = "publish/clt/resource/portal/v1/navigation.jsp";


    /**
     * 菜单
     */
    String menu = "menu";

    /**
     * 菜单排序
     */
    String sort = "columns_new/sort";

    /**
     * 栏目订阅
     */
    String subscribe = "columns_new/subscribe/{id}";

    /**
     * 栏目取消订阅
     */
    String unsubscribe = "columns_new/unsubscribe/{id}";

}
