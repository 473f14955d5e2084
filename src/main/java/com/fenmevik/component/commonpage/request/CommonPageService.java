/*
 * Declares the Retrofit endpoints behind the common pages. Each returns a cold RxJava Observable
 * of the server's BaseEntity wrapper, typed by its data where a caller reads it. Every endpoint
 * sends the Domain-Name header with YuHang. All but linkViews, comments and reportList also send
 * the token:true header.
 */
package com.fenmevik.component.commonpage.request;

import com.fenmevik.component.commonpage.app.Api;
import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonpage.mvp.complain.entity.ComplainBean;
import com.fenmevik.component.commonpage.mvp.doushortvideo.entity.ShortVideoColumn;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonpage.mvp.webview.entity.AuthorizeTokenBean;
import com.fenmevik.component.commonpage.mvp.webview.entity.NewsListEntity;
import com.fenmevik.component.commonpage.mvp.webview.entity.StoreAutBean;
import com.fenmevik.component.commonres.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.LinkedList;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints of the common pages.
 */
public interface CommonPageService {
    /**
     * The answer's data is left untyped. The id argument fills the {id} path segment.
     */
    @Headers("Domain-Name: YuHang")
    @POST("/news/{id}/views")
    Observable<BaseEntity> linkViews(@Path("id") String id);

    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET(Api.live_detail)
    Observable<BaseEntity<LiveRoomDetailEntity>> liveDetail(@Query("id") String id);

    /**
     * Same path as getNewsList, but here the answer is read as a ShortVideoColumn. page picks
     * which page to return.
     */
    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET("/columns_new/{id}")
    Observable<BaseEntity<ShortVideoColumn>> shortVideos(@Path("id") String id, @Query("page") int page);

    /**
     * Api.news_detail must contain an {id} segment, or Retrofit rejects the method when it is
     * first used.
     */
    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET(Api.news_detail)
    Observable<BaseEntity<NewDetail>> newsDetail(@Path("id") String id);

    /**
     * Api.comments must also contain an {id} segment. The list comes back as a LinkedList.
     */
    @Headers("Domain-Name: YuHang")
    @GET(Api.comments)
    Observable<BaseEntity<LinkedList<CommentEntity>>> comments(@Path("id") String id, @Query("page") int page);

    /**
     * Sent as form fields id, content, parent_id and reply. parent_id is always sent because it is
     * a plain int.
     */
    @Headers({"Domain-Name: YuHang", "token:true"})
    @FormUrlEncoded
    @POST(Api.upload_comment)
    Observable<BaseEntity> uploadComment(@Field("id") String id, @Field("content") String content, @Field("parent_id") int parentId, @Field("reply") String reply);

    /**
     * Api.comment_like must contain a {comment_id} segment.
     */
    @Headers({"Domain-Name: YuHang", "token:true"})
    @POST(Api.comment_like)
    Observable<BaseEntity> likeComment(@Path("comment_id") int commentId);

    /** Likes a media item, or takes the like back; the answer says whether it is liked now. */
    @Headers({"Domain-Name: YuHang", "token:true"})
    @POST("/media_assets/{id}/like")
    Observable<BaseEntity<Boolean>> likeMediaAssets(@Path("id") String id);

    /**
     * Adding posts the id as a form field. deleteFavorite removes it with DELETE on the same Api
     * path, sending the id as a query parameter.
     */
    @Headers({"Domain-Name: YuHang", "token:true"})
    @FormUrlEncoded
    @POST(Api.favorites)
    Observable<BaseEntity> addFavourite(@Field("id") int id);

    @Headers({"Domain-Name: YuHang", "token:true"})
    @DELETE(Api.favorites)
    Observable<BaseEntity> deleteFavorite(@Query("id") int id);

    @Headers("Domain-Name: YuHang")
    @GET(Api.report_list)
    Observable<BaseEntity<LinkedList<ComplainBean>>> reportList();

    @Headers({"Domain-Name: YuHang", "token:true"})
    @FormUrlEncoded
    @POST(Api.addReport)
    Observable<BaseEntity> addReport(@Field("id") int id, @Field("reasons") String reasons, @Field("contact") String contact);

    /**
     * Reads the same path as shortVideos, with the answer parsed as a NewsListEntity instead.
     */
    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET("/columns_new/{id}")
    Observable<BaseEntity<NewsListEntity>> getNewsList(@Path("id") String id, @Query("page") int page);

    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET(Api.authorize_token)
    Observable<BaseEntity<AuthorizeTokenBean>> authorizeToken();

    /**
     * Used by HaoyigouServiceImp.getHaoyigouAuthorInfo, which sorts the answer by is_authorize.
     */
    @Headers({"Domain-Name: YuHang", "token:true"})
    @GET("/user/store_authorize")
    Observable<BaseEntity<StoreAutBean>> storeAuthorize();
}
