/*
 * Retrofit interface for the user-centre and points APIs; each method returns an RxJava Observable
 * whose request runs on subscription. The Domain-Name header picks the registered base URL,
 * MineUser or points, and "token:true" marks the calls tied to the signed-in user, while sign-in,
 * registration, password reset, SMS code, countries and the points remark carry no such marker.
 * Most answers come wrapped in BaseEntity; the countries list is the one exception.
 */
package com.fenmevik.component.mine.app;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.mine.mvp.inviteCode.entity.Invitee;
import com.fenmevik.component.mine.mvp.inviteCode.entity.MyInviteCode;
import com.fenmevik.component.mine.mvp.point.entity.UserPointBean;
import com.fenmevik.component.mine.mvp.point.entity.UserPointHistoryEntity;
import com.fenmevik.component.mine.mvp.point.entity.UserTodayPointBean;
import com.fenmevik.component.mine.mvp.register.UserInfo;
import com.fenmevik.component.mine.mvp.selectcountriescode.CountriesBean;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The user centre: sign-in, registration, profile and country codes.
 */
public interface DataService {
    @Headers({"Domain-Name: MineUser", "token:true"})
    @GET("user/info")
    Observable<BaseEntity<PersonalInfo>> info();

    /**
     * The body is a flat string map whose keys the caller chooses.
     */
    @Headers({"Domain-Name: points", "token:true"})
    @POST("track")
    Observable<BaseEntity> track(@Body Map<String, String> map);

    @Headers({"Domain-Name: points", "token:true"})
    @GET("mine")
    Observable<BaseEntity<UserPointBean>> queryMyPoints();

    @Headers({"Domain-Name: points", "token:true"})
    @GET("rules/today")
    Observable<BaseEntity<LinkedList<UserTodayPointBean>>> queryMyPointsRuleToday();

    /**
     * The only points call without the token marker.
     */
    @Headers("Domain-Name: points")
    @GET("remark")
    Observable<BaseEntity> getPointsRemark();

    /**
     * Body values are Object here, so numbers can be sent without turning them into strings.
     */
    @Headers({"Domain-Name: points", "token:true"})
    @POST("history")
    Observable<BaseEntity<UserPointHistoryEntity>> queryMyPointsPageList(@Body Map<String, Object> map);

    @Headers({"Domain-Name: MineUser", "token:true"})
    @GET("invitation")
    Observable<BaseEntity<MyInviteCode>> getInvitationAndTotal();

    @Headers({"Domain-Name: MineUser", "token:true"})
    @POST("invitation/list")
    Observable<BaseEntity<LinkedList<Invitee>>> queryMyInvitationList(@Body Map<String, String> map);

    /**
     * The answer is a CountriesBean itself, not wrapped in BaseEntity like the other calls.
     */
    @Headers("Domain-Name: MineUser")
    @POST("countries")
    Observable<CountriesBean> getCountriesList(@Body Map<String, Object> map);

    @Headers("Domain-Name: MineUser")
    @POST("sms/code")
    Observable<BaseEntity> getVerifyCode(@Body Map<String, Object> map);

    @Headers("Domain-Name: MineUser")
    @POST("register")
    Observable<BaseEntity<UserInfo>> register(@Body Map<String, String> map);

    @Headers("Domain-Name: MineUser")
    @POST("password/reset")
    Observable<BaseEntity> resetPwd(@Body Map<String, String> map);

    /**
     * LoginActivity fills this body with the keys mobile, passwd and code.
     */
    @Headers("Domain-Name: MineUser")
    @POST("login")
    Observable<BaseEntity<UserInfo>> login(@Body Map<String, String> map);

    /**
     * LoginActivity sends only the WeChat auth code, under the key code.
     */
    @Headers("Domain-Name: MineUser")
    @POST("login/wechat")
    Observable<BaseEntity<UserInfo>> wechatLogin(@Body Map<String, String> map);

    @Headers({"Domain-Name: MineUser", "token:true"})
    @POST("user/update")
    Observable<BaseEntity> updateByUser(@Body Map<String, String> map);

    /**
     * Multipart upload: the image part plus a text part named type.
     */
    @Headers({"Domain-Name: MineUser", "token:true"})
    @Multipart
    @POST("user/avatar")
    Observable<BaseEntity> avatar(@Part MultipartBody.Part image, @Part("type") RequestBody type);

    @Headers({"Domain-Name: MineUser", "token:true"})
    @POST("user/invitation")
    Observable<BaseEntity> checkInvitation(@Body Map<String, String> map);
}
