/*
 * Retrofit declarations for the TV pages: paged episodes of a column, one episode's detail, and
 * schedules by type. Each call carries a Domain-Name header naming the host group, and the first
 * two also send a token header.
 */
package com.fenmevik.moduletv.app;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.moduletv.mvp.liveContent.TvProgram;
import com.fenmevik.moduletv.mvp.vodDetail.entity.IndexTabData;
import com.fenmevik.moduletv.mvp.vodDetail.entity.NewDetail;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints of the TV pages: a programme's episodes (a column), one episode, the schedules.
 */
public interface TvService {
    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path; the two paths
     * below start with a slash and replace that path.
     */
    @GET("columns_new/{id}")
    @Headers({"Domain-Name: YuHang", "token:true"})
    Observable<BaseEntity<IndexTabData>> getIndexData(@Path("id") int id, @Query("page") int page, @Query("per_page") int perPage);

    @GET("/news/{id}")
    @Headers({"Domain-Name: YuHang", "token:true"})
    Observable<BaseEntity<NewDetail>> vodDetail(@Path("id") int id);

    @GET("/tv/programs")
    @Headers("Domain-Name: YuHang")
    Observable<BaseEntity<TvProgram>> programs(@Query("type") String type);
}
