/*
 * Retrofit service interface for the app's server endpoints plus two cgi-bin endpoints for token
 * and ticket lookup. Most methods send a form-encoded POST built from a caller-supplied map and
 * return an Observable of BaseResponseModel, so they plug into Request_Retrofit.formatObservable;
 * the rest return other types and fit its other helpers. Paths beginning with '/' resolve against
 * the host root of the base URL, while the cgi-bin paths have no leading slash and are appended to
 * the base URL's own path.
 */
package com.ralrovik.playertv.tv.http;

import com.ralrovik.playertv.tv.entry.WXTicket;
import com.ralrovik.playertv.tv.entry.WXToken;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each map entry becomes one form field through its toString value, and Retrofit rejects a null
 * key or value with IllegalArgumentException before any request is sent; sendCode returns
 * Observable<Object>, so it goes through formatObjectObservable.
 */
public interface RequestAPI {

    //登录
    @FormUrlEncoded
    @POST("/api/login")
    Observable<BaseResponseModel<Object>> login(@FieldMap Map<String, Object> params);

    //注册
    @FormUrlEncoded
    @POST("/api/register")
    Observable<BaseResponseModel<Object>> register(@FieldMap Map<String, Object> params);

    //发送验证码
    @FormUrlEncoded
    @POST("/api/sendCode")
    Observable<Object> sendCode(@FieldMap Map<String, Object> params);

    //获取首页接口
    @FormUrlEncoded
    @POST("/api/allchannel")
    Observable<BaseResponseModel<Object>> getChannel(@FieldMap Map<String, Object> params);

    //获取banner接口
    @FormUrlEncoded
    @POST("/api/banner")
    Observable<BaseResponseModel<Object>> getChannelBanner(@FieldMap Map<String, Object> params);

    //获取频道分类接口
    @FormUrlEncoded
    @POST("/api/category")
    Observable<BaseResponseModel<Object>> getChannelCategory(@FieldMap Map<String, Object> params);

    //获取频道视频列表接口
    @FormUrlEncoded
    @POST("/api/video-list")
    Observable<BaseResponseModel<Object>> getChannelVideo(@FieldMap Map<String, Object> params);

    //获取图片、专题列表接口
    @FormUrlEncoded
    @POST("/api/videos")
    Observable<BaseResponseModel<Object>> getVideos(@FieldMap Map<String, Object> params);

    //获取视频详情信息接口
    @FormUrlEncoded
    @POST("/api/video-info")
    Observable<BaseResponseModel<Object>> getVideoInfo(@FieldMap Map<String, Object> params);

    //获取节目列表
    @FormUrlEncoded
    @POST("/api/program-list")
    Observable<BaseResponseModel<Object>> getProgramList(@FieldMap Map<String, Object> params);

    //版本更新
    @FormUrlEncoded
    @POST("/api/versionTV")
    Observable<BaseResponseModel<Object>> appUpdate(@FieldMap Map<String, Object> params);

    //版本获取
    @FormUrlEncoded
    @POST("/api/version")
    Observable<BaseResponseModel<Object>> appVersion(@FieldMap Map<String,Object> params);


    //搜索视频接口
    @FormUrlEncoded
    @POST("/api/video-search-list")
    Observable<BaseResponseModel<Object>> searchVideo(@FieldMap Map<String, Object> params);

    //搜索热门视频接口
    @FormUrlEncoded
    @POST("/api/video-hot-list")
    Observable<BaseResponseModel<Object>> hotSearchVideos(@FieldMap Map<String, Object> params);

    //搜索推荐接口
    @FormUrlEncoded
    @POST("/api/video-box-list")
    Observable<BaseResponseModel<Object>> getBoxSearchGuess(@FieldMap Map<String, Object> params);

    @POST("/api/user/add-chasing")
    Observable<BaseResponseModel<Object>> addChasing(@Body RequestBody body);

    /**
     * This uses the same raw-body form as addChasing, so the caller must build the RequestBody,
     * including its media type.
     */
    @POST("/api/user/del-chasing")
    Observable<BaseResponseModel<Object>> delChasing(@Body RequestBody body);

    //追剧列表接口获取
    @FormUrlEncoded
    @POST("/api/user/chasing-videos")
    Observable<BaseResponseModel<Object>> chasingVideos(@FieldMap Map<String, Object> params);

    //标记是否为喜欢的视频
    @FormUrlEncoded
    @POST("/api/user/like-collect")
    Observable<BaseResponseModel<Object>> likeCollect(@FieldMap Map<String, Object> params);

    //标记是否为喜欢的视频
    @FormUrlEncoded
    @POST("/api/user/box-like-collect")
    Observable<BaseResponseModel<Object>> boxCancelCollect(@FieldMap Map<String, Object> params);

    //喜欢的视频列表
    @FormUrlEncoded
    @POST("/api/user/like-collect-list")
    Observable<BaseResponseModel<Object>> likeCollectList(@FieldMap Map<String, Object> params);
    //删除喜欢列表
    @FormUrlEncoded
    @POST("/api/user/box-del-chasing")
    Observable<BaseResponseModel<Object>> boxDelChasing(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/user/watch-log")
    Observable<BaseResponseModel<Object>> watchLog(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/watch")
    Observable<BaseResponseModel<Object>> watch(@FieldMap Map<String, Object> params);

    /**
     * This returns a WXToken directly rather than a BaseResponseModel, so it cannot go through
     * formatObservable and matches formatObjectObservable instead; the three values are appended
     * as URL query parameters.
     */
    @GET("cgi-bin/token")
    Observable<WXToken> getWeChatAccessToken(
            @Query("grant_type") String grant_type,
            @Query("appid") String appid,
            @Query("secret") String secret
    );

    /**
     * Like getWeChatAccessToken this returns a bare WXTicket, so it fits formatObjectObservable;
     * the int type is written into the query as decimal text.
     */
    @GET("cgi-bin/ticket/getticket")
    Observable<WXTicket> getWeChatTicket(
            @Query("access_token") String accessToken,
            @Query("type") int type
    );
}
