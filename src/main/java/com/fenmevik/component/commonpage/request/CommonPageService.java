package com.fenmevik.component.commonpage.request;

import com.fenmevik.component.commonres.base.entity.BaseEntity;

import io.reactivex.Observable;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Endpoints of the common pages.
 */
public interface CommonPageService {
    @Headers("Domain-Name: YuHang")
    @POST("/news/{id}/views")
    Observable<BaseEntity> linkViews(@Path("id") String id);
}
