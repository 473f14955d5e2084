/*
 * Retrofit interface for tip-offs whose calls return RxJava Observables of BaseEntity. Every call
 * carries the Domain-Name header; userTips and submit also send token:true. The list calls page
 * with page and per_page, and tip fetches one item by its int id.
 */
package com.fenmevik.component.fact.app;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Tip-offs: the public ones, the user's own, one by its id, and sending one with its media.
 */
public interface FactService {
    /**
     * ReportListFragment starts at page 1 and asks for 10 items per page.
     */
    @Headers("Domain-Name: YuHang")
    @GET("/tips")
    Observable<BaseEntity<List<Tip>>> tips(@Query("page") int page, @Query("per_page") int perPage);

    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET("/tips/my")
    Observable<BaseEntity<List<Tip>>> userTips(@Query("page") int page, @Query("per_page") int perPage);

    /**
     * The id fills the path segment; FactDetailActivity reads it from its Intent extra.
     */
    @Headers("Domain-Name: YuHang")
    @GET("/tips/{id}")
    Observable<BaseEntity<Tip>> tip(@Path("id") int id);

    /**
     * Sends a multipart form with title and content as text parts, then each media part as given;
     * the raw BaseEntity carries no typed data.
     */
    @Headers({"Domain-Name: YuHang", "token:true"})
    @Multipart
    @POST("/tips")
    Observable<BaseEntity> submit(@Part("title") RequestBody title, @Part("content") RequestBody content, @Part List<MultipartBody.Part> media);
}
