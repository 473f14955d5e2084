/*
 * Declares the form-encoded POST that submits an event sign-up with both static headers, and
 * returns a Retrofit Call that the presenter enqueues.
 */
package com.fenmevik.component.moduleactivity.mvp.signup;

import com.fenmevik.component.commonres.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SignUpActivityDataService {

    /**
     * 参加活动
     */
    @Headers({"Domain-Name:YuHang", "token:true"})
    @POST("events/signup")
    @FormUrlEncoded
    Call<BaseEntity> signup(@FieldMap Map<String, String> maps);
}
