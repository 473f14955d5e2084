package com.fenmevik.component.commonpage.request;

import com.fenmevik.component.commonpage.app.Api;
import com.fenmevik.component.commonpage.mvp.webview.entity.AuthorizeTokenBean;
import com.fenmevik.component.commonpage.mvp.webview.entity.NewsListEntity;
import com.fenmevik.component.commonpage.mvp.webview.entity.StoreAutBean;
import com.fenmevik.component.commonres.base.entity.BaseEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints of the common pages.
 */
public interface CommonPageService {
    @Headers("Domain-Name: YuHang")
    @POST("/news/{id}/views")
    Observable<BaseEntity> linkViews(@Path("id") String id);

    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET("/columns_new/{id}")
    Observable<BaseEntity<NewsListEntity>> getNewsList(@Path("id") String id, @Query("page") int page);

    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET(Api.authorize_token)
    Observable<BaseEntity<AuthorizeTokenBean>> authorizeToken();

    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET("/user/store_authorize")
    Observable<BaseEntity<StoreAutBean>> storeAuthorize();
}
