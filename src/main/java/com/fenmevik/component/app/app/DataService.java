/*
 * Declares Retrofit calls with relative paths that resolve against the client's base URL. Every
 * call except the APK download returns an RxJava Observable.
 */
package com.fenmevik.component.app.app;

import com.fenmevik.component.app.mvp.splash.Advert;
import com.fenmevik.component.app.mvp.splash.ClientEntity;
import com.fenmevik.component.app.mvp.upgrade.bean.AppUpgrade;
import com.fenmevik.component.commonpage.mvp.privacypolicy.bean.PrivacyEntity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.utils.save.UIBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Endpoints of the start: adverts, UI settings, device registration, version and privacy checks.
 */
public interface DataService {
    @GET("advert/top")
    Observable<BaseEntity<List<UIBean>>> advertTop();

    /**
     * Sends the map's entries as form fields in the POST body; the reply is read straight into
     * ClientEntity, not into the BaseEntity wrapper that the other calls use.
     */
    @FormUrlEncoded
    @POST("client")
    Observable<ClientEntity> getHashId(@FieldMap Map<String, String> preBindingParams);

    @GET("advert")
    Observable<BaseEntity<List<Advert>>> advert();

    /**
     * All three arguments become query parameters, so a call sends
     * app?sku=..&platform=..&version=.. with platform written as a number.
     */
    @GET("app")
    Observable<BaseEntity<AppUpgrade>> app(@Query("sku") String sku, @Query("platform") int platform, @Query("version") String version);

    @GET("privacy")
    Observable<BaseEntity<PrivacyEntity>> privacy(@Query("sku") String sku, @Query("version") String version);

    @Streaming
    @GET
    Call<ResponseBody> downloadApk(@Url String url);
}
