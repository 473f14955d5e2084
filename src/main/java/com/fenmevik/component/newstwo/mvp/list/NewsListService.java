/*
 * Retrofit interface declaring the news column, menu, advert, column-sort, subscription and
 * government-affairs endpoints; each method returns an Observable that makes the HTTP call when
 * subscribed. Path segments come from @Path values, query strings from @Query, and POST bodies are
 * form-encoded from @Field or @FieldMap. Headers listed in @Headers are sent unchanged with every
 * call of that method.
 */
package com.fenmevik.component.newstwo.mvp.list;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.list.entity.GovAffairListBean;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.AdvertTopBean;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NewsListService {
    /**
     * The getNewsList overloads share this path and differ only by parameter types: (String, int,
     * int) adds per_page, (String, String, int) adds last_data_id, and (String, int) sends only
     * page.
     */
    @GET("columns_new/{id}")
    @Headers({"Domain-Name: YuHang", "token:true"})
    Observable<BaseEntity<NewsListEntity>> getNewsList(@Path("id") String id, @Query("page") int page, @Query("per_page") int perPage);

    @GET("columns_new/{id}")
    @Headers({"Domain-Name: YuHang", "token:true"})
    Observable<BaseEntity<NewsListEntity>> town(@Path("id") String id, @Query("page") int page);

    @GET("columns_new/{id}")
    @Headers({"Domain-Name: YuHang", "token:true"})
    Observable<BaseEntity<NewsListEntity>> getNewsList(@Path("id") String id,@Query("last_data_id") String last_id, @Query("page") int page);

    /**
     * For example, getNewsList("12", 2) requests columns_new/12?page=2.
     */
    @GET("columns_new/{id}")
    @Headers({"Domain-Name: YuHang", "token:true"})
    Observable<BaseEntity<NewsListEntity>> getNewsList(@Path("id") String id, @Query("page") int page);

    @GET("menu")
    @Headers({"Domain-Name: YuHang", "token:true"})
    Observable<BaseEntity<List<MenuEntity>>> getNewsNavigation(@Query("type") String type);


    @GET("advert/top")
    Observable<BaseEntity<List<AdvertTopBean>>> advertTop();

    /**
     * Both sort overloads post the form field data; the second also posts del and type.
     */
    @FormUrlEncoded
    @POST("columns_new/sort")
    @Headers("token:true")
    Observable<BaseEntity> sort(@Field("data") String data);

    @FormUrlEncoded
    @POST("columns_new/sort")
    @Headers("token:true")
    Observable<BaseEntity> sort(@Field("data") String data, @Field("del") String del, @Field("type") String type);

    @GET("columns_new/subscribe/{id}")
    @Headers("token:true")
    Observable<BaseEntity> subscribe(@Path("id") String id);

    @GET("columns_new/unsubscribe/{id}")
    @Headers("token:true")
    Observable<BaseEntity> unsubscribe(@Path("id") String id);

    @GET("menu/{id}")
    @Headers("Domain-Name: YuHang")
    Observable<BaseEntity<MenuEntity>> subMenu(@Path("id") String id);

    @GET
    Observable<String> getRequest(@Url String url);

    /**
     * The caller passes the full url, and each map entry becomes one form field.
     */
    @POST
    @FormUrlEncoded
    @Headers("Domain-Name: service-i")
    Observable<BaseEntity<GovAffairListBean>> getGovAffairList(@Url String url, @FieldMap Map<String, String> paramsMap);

    /**
     * isSubscribe is sent as the show_subscribe query value alongside page.
     */
    @GET("columns_new/{id}")
    @Headers({"Domain-Name: YuHang", "token:true"})
    Observable<BaseEntity<NewsListEntity>> getMatrixNewsList(@Path("id") String id, @Query("show_subscribe") int isSubscribe,  @Query("page") int page);
}
