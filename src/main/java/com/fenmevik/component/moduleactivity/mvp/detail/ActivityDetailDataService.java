/*
 * Retrofit endpoint that fetches one activity by id from events/{id}. It sends
 * Api.ACTIVITY_DOMAIN_NAME in a Domain-Name header and a token header set to true.
 */
package com.fenmevik.component.moduleactivity.mvp.detail;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.moduleactivity.app.Api;
import com.fenmevik.component.moduleactivity.mvp.detail.entity.ActivityDetail;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface ActivityDetailDataService {

    @GET("events/{id}")
    @Headers({"Domain-Name: " + Api.ACTIVITY_DOMAIN_NAME, "token:true"})
    Observable<BaseEntity<ActivityDetail>> eventDetail(
            @Path("id") String id
    );

}
