/*
 * Holds the base URL and domain name that are registered with RetrofitUrlManager, plus the
 * relative paths of common-page endpoints; braces mark path parameters that Retrofit fills in.
 */
package com.fenmevik.component.commonpage.app;

public interface Api {
    String COMMON_PAGE_DOMAIN_NAME = "YuHang";
    String COMMON_PAGE_DOMAIN = "https://media-cloud.example/";

    String news_detail = "/news/{id}";
    String live_detail = "/lives/detail";
    String favorites = "/user/favorites";
    String comments = "comments/{id}";
    String comments_lasted = "comments/lasted";
    String comment_like = "comments/{comment_id}";
    String upload_comment = "comments";
    String report_list = "/report/list";
    String addReport = "/report/add";
    String authorize_token = "/user/authorize_token";
}
