/*
 * Declares the matrix module's Retrofit calls, each returning an RxJava Observable of the shared
 * response wrapper.
 */
package com.fenmevik.component.matrix.app;

import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.matrix.mvp.fragmentmatrix.entity.TownsDataBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The matrix module's calls: a town or account column, following it, and an intro article.
 */
public interface DataService {
    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET("columns_new/{id}")
    Observable<BaseEntity<TownsDataBean>> town(@Path("id") String id);

    /**
     * Following and unfollowing are plain GETs that return only the status wrapper, with no data.
     */
    @Headers({"token:true"})
    @GET("columns_new/subscribe/{id}")
    Observable<BaseEntity> subscribe(@Path("id") String id);

    @Headers({"token:true"})
    @GET("columns_new/unsubscribe/{id}")
    Observable<BaseEntity> unsubscribe(@Path("id") String id);

    /**
     * The leading slash makes this path absolute, so Retrofit resolves it from the host root and
     * ignores any path in the base URL. intro is sent as a query parameter.
     */
    @Headers({"Domain-Name: YuHang"})
    @GET("/news/{id}")
    Observable<BaseEntity<NewDetail>> newDetailIntro(@Path("id") String id, @Query("intro") int intro);
}
