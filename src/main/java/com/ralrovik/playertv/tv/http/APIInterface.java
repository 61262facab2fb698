/*
 * Acts as the client-side entry point to the HTTP API. Each method packs its arguments into a
 * request, picks a RequestAPI endpoint through Request, and hands the call, with the caller's
 * OnHttpParseResponse, to Request_Retrofit. Most methods build a HashMap of named parameters and
 * use formatObservable with a TAG. The two WeChat methods and sendCode use formatObjectObservable
 * with no TAG and their own base URLs, while addChasing and delChasing send a JSON array body
 * instead of a map. One shared instance is reached through getInstall, and every method is
 * synchronized on it.
 */
package com.ralrovik.playertv.tv.http;

import com.google.gson.Gson;
import com.ralrovik.playertv.tv.entry.ChasingAddBody;
import com.ralrovik.playertv.tv.entry.ChasingDelBody;
import com.ralrovik.playertv.tv.entry.WXTicket;
import com.ralrovik.playertv.tv.entry.WXToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class APIInterface {
    /**
     * Returns the single instance held by InnerHolder. The JVM creates it when the holder class is
     * first loaded, so the first call triggers construction and later calls reuse the same object.
     */
    public static APIInterface getInstall() {
        return APIInterface.InnerHolder.INSTALL;
    }

    /**
     * Keeping the instance in a nested class delays its creation until getInstall first touches
     * InnerHolder, and class initialization makes that creation happen once.
     */
    private static class InnerHolder {
        private static APIInterface INSTALL = new APIInterface();
    }

    /**
     * 获取微信access_token
     *
     * @param onHttpResp
     */
    public synchronized void getWeChatAccessToken(final OnHttpParseResponse<WXToken> onHttpResp) {
        // Requests an access token from the WeChat base URL with grant type client_credential and
        // fixed app credentials. The parsed WXToken goes to onHttpResp without a TAG.
        Request_Retrofit.formatObjectObservable(onHttpResp, Request.getWXCall().getWeChatAccessToken(
                "client_credential", "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET"
        ));
    }

    /**
     * Needs the access_token produced by getWeChatAccessToken, so that call has to succeed first.
     * The second argument is always 2.
     */
    public synchronized void getWeChatTicket(String access_token, final OnHttpParseResponse<WXTicket> onHttpResp) {
        Request_Retrofit.formatObjectObservable(onHttpResp, Request.getWXCall().getWeChatTicket(
                access_token, 2
        ));
    }

    public synchronized void login(String TAG, String username, String pwd, int type, String biometricsToken,
                                   final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // Login sends biometricsToken under the key code, the same key register uses for its
        // verification code. The type value tells the server which of the two the request carries.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("account", username);
        baseParams.put("password", pwd);
        baseParams.put("type", type);
        baseParams.put("code", biometricsToken);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().login(baseParams));
    }

    public synchronized void register(String TAG, String username, String pwd, int type, String verifyCode, String confirmPassword,
                                      final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // pwd and confirmPassword go out under separate keys, and nothing here checks that they
        // match.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("account", username);
        baseParams.put("password", pwd);
        baseParams.put("type", type);
        baseParams.put("code", verifyCode);
        baseParams.put("confirmPassword", confirmPassword);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().register(baseParams));
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param typeValue
     * @param onHttpResp
     */
    public synchronized void sendCode(String phone, String typeValue, final OnHttpParseResponse<Object> onHttpResp) {
        // Uses getSendCodeCall, a base URL separate from the main API, and formatObjectObservable,
        // so the reply arrives as a plain Object and no TAG is attached.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("phone", phone);
        baseParams.put("type", typeValue);
        Request_Retrofit.formatObjectObservable(onHttpResp, Request.getSendCodeCall().sendCode(
                baseParams
        ));
    }

    /**
     * app版本检测更新
     *
     * @param TAG
     * @param onHttpResp
     */
    public synchronized void appUpdate(String TAG, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // Sends an empty map, so the endpoint still receives a parameter map when there is nothing
        // to pass. getChannel, getProgramList, hotSearchVideos, watchLog, chasingVideos and
        // appVersion build requests the same way.
        Map<String, Object> baseParams = new HashMap<>();
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().appUpdate(baseParams));
    }

    /**
     * 获取专区
     *
     * @param TAG
     * @param onHttpResp
     */
    public synchronized void getChannel(String TAG, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        Map<String, Object> baseParams = new HashMap<>();
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().getChannel(baseParams));
    }

    /**
     * 获取专区轮播图
     *
     * @param TAG
     * @param channel
     * @param onHttpResp
     */
    public synchronized void getChannelBanner(String TAG, int channel, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // The int argument is sent under the key channelId, the same key getChannelCategory uses.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("channelId", channel);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().getChannelBanner(baseParams));
    }

    /**
     * 获取栏目
     *
     * @param TAG
     * @param channel
     * @param page
     * @param limit
     * @param onHttpResp
     */
    public synchronized void getChannelCategory(String TAG, int channel, int page, int limit, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // page and limit pass through unchanged with no range check. For example, page 0 or a
        // negative limit reaches the server as given.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("channelId", channel);
        baseParams.put("page", page);
        baseParams.put("limit", limit);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().getChannelCategory(baseParams));
    }

    /**
     * 节目中心
     *
     * @param TAG
     * @param onHttpResp
     */
    public synchronized void getProgramList(String TAG, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        Map<String, Object> baseParams = new HashMap<>();
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().getProgramList(baseParams));
    }

    /**
     * 根据栏目获取视频片源列表
     *
     * @param TAG
     * @param category_id
     * @param is_refresh
     * @param refresh_type
     * @param page
     * @param limit
     * @param onHttpResp
     */
    public synchronized void getChannelVideo(String TAG, int category_id, int is_refresh, int refresh_type,
                                             int page, int limit, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // category_id is sent as categoryId, and refresh_type is sent under the plain key type.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("categoryId", category_id);
        baseParams.put("type", refresh_type);
        baseParams.put("page", page);
        baseParams.put("limit", limit);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().getChannelVideo(baseParams));
    }

    /**
     * 根据关键字搜索视频
     *
     * @param TAG
     * @param keyword
     * @param page
     * @param limit
     * @param onHttpResp
     */
    public synchronized void searchVideo(String TAG, String keyword, int page, int limit, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // HashMap accepts a null value, so nothing here rejects a null or empty keyword. It is
        // sent as given.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("keyword", keyword);
        baseParams.put("page", page);
        baseParams.put("limit", limit);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().searchVideo(baseParams));
    }

    /**
     * 获取盒子搜索猜测列表
     *
     * @param TAG
     * @param keyword
     * @param type
     * @param page
     * @param limit
     * @param onHttpResp
     */
    public synchronized void getBoxSearchGuess(String TAG, String keyword, int type, int page, int limit, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // Uses the same keyword, page and limit keys as searchVideo, plus type.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("keyword", keyword);
        baseParams.put("type", type);
        baseParams.put("page", page);
        baseParams.put("limit", limit);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().getBoxSearchGuess(baseParams));
    }

    /**
     * 获取热搜列表
     *
     * @param TAG
     * @param onHttpResp
     */
    public synchronized void hotSearchVideos(String TAG, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        Map<String, Object> baseParams = new HashMap<>();
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().hotSearchVideos(baseParams));
    }

    /**
     * 获取视频片源列表
     *
     * @param TAG
     * @param video_id
     * @param refresh_type
     * @param page
     * @param limit
     * @param onHttpResp
     */
    public synchronized void getVideos(String TAG, int video_id, int refresh_type, int page, int limit, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // The put order does not matter, because HashMap keeps no insertion order. refresh_type
        // again maps to type and video_id to videoId.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("videoId", video_id);
        baseParams.put("page", page);
        baseParams.put("type", refresh_type);
        baseParams.put("limit", limit);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().getVideos(baseParams));
    }

    /**
     * 获取视频详情
     *
     * @param TAG
     * @param video_id
     * @param onHttpResp
     */
    public synchronized void getVideoInfo(String TAG, String video_id, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        Map<String, Object> baseParams = new HashMap<>();
        // This is the only method that takes videoId as a String. The map stores the value in
        // whatever type it is given.
        baseParams.put("videoId", video_id);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().getVideoInfo(baseParams));
    }

    /**
     * 提交观看进度
     *
     * @param TAG
     * @param video_list_id
     * @param watchTime
     * @param onHttpResp
     */
    public synchronized void watch(String TAG, int video_list_id, int watchTime, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // Reports progress for one videoListId. watchTime goes out as given, with no conversion
        // here.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("videoListId", video_list_id);
        baseParams.put("watchTime", watchTime);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().watch(baseParams));
    }

    /**
     * 我的观看记录
     *
     * @param TAG
     * @param onHttpResp
     */
    public synchronized void watchLog(String TAG, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        Map<String, Object> baseParams = new HashMap<>();
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().watchLog(baseParams));
    }

    /**
     * 喜欢与收藏列表
     *
     * @param TAG
     * @param is_like
     * @param page
     * @param limit
     * @param onHttpResp
     */
    public synchronized void likeCollectList(String TAG, int is_like, int page, int limit, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // is_like is sent under searchType, and page and limit page through the result.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("searchType", is_like);
        baseParams.put("page", page);
        baseParams.put("limit", limit);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().likeCollectList(baseParams));
    }

    /**
     * 喜欢与收藏操作
     *
     * @param TAG
     * @param video_id
     * @param video_list_id
     * @param refresh_type
     * @param is_del
     * @param likeId
     * @param onHttpResp
     */
    public synchronized void likeCollect(String TAG, int video_id, int video_list_id, int refresh_type, int is_del, String likeId,
                                         final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // The argument names differ from the keys: refresh_type becomes likeCollectType, is_del
        // becomes isDel, and likeId goes under likeAndCollectTd.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("videoId", video_id);
        baseParams.put("videoListId", video_list_id);
        baseParams.put("likeCollectType", refresh_type);
        baseParams.put("isDel", is_del);
        baseParams.put("likeAndCollectTd", likeId);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().likeCollect(baseParams));
    }

    /**
     * 盒子取消喜欢收藏
     *
     * @param TAG
     * @param video_id
     * @param onHttpResp
     */
    public synchronized void boxCancelCollect(String TAG, int video_id, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        Map<String, Object> baseParams = new HashMap<>();
        // Identifies the item by videoId alone, unlike likeCollect, which also sends a videoListId
        // and a type.
        baseParams.put("videoId", video_id);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().boxCancelCollect(baseParams));
    }

    /**
     * 通知追剧
     *
     * @param TAG
     * @param chasingAddBodyList
     * @param onHttpResp
     */
    public synchronized void addChasing(String TAG, List<ChasingAddBody> chasingAddBodyList, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // Gson writes the list as a JSON array, which is wrapped as an application/json UTF-8
        // body. The endpoint therefore gets the list as the raw request body, and an empty list
        // becomes [].
        String json = new Gson().toJson(chasingAddBodyList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().addChasing(body));
    }

    /**
     * 通知追剧视频列表
     *
     * @param TAG
     * @param onHttpResp
     */
    public synchronized void chasingVideos(String TAG, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        Map<String, Object> baseParams = new HashMap<>();
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().chasingVideos(baseParams));
    }

    /**
     * 取消通知追剧
     *
     * @param TAG
     * @param chasingDelBodies
     * @param onHttpResp
     */
    public synchronized void delChasing(String TAG, List<ChasingDelBody> chasingDelBodies, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // Uses the same body encoding as addChasing, applied to the list of ChasingDelBody items.
        String json = new Gson().toJson(chasingDelBodies);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().delChasing(body));
    }

    /**
     * 盒子取消通知追剧
     *
     * @param TAG
     * @param video_id
     * @param onHttpResp
     */
    public synchronized void boxDelChasing(String TAG, int video_id, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // Removes by videoId only, in the same shape as boxCancelCollect.
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("videoId", video_id);
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().boxDelChasing(baseParams));
    }

    /**
     * app最新版本
     *
     * @param TAG
     * @param onHttpResp
     */
    public synchronized void appVersion(String TAG, final OnHttpParseResponse<BaseResponseModel<Object>> onHttpResp) {
        // Builds the same empty-map request as appUpdate but calls the appVersion endpoint.
        Map<String, Object> baseParams = new HashMap<>();
        Request_Retrofit.formatObservable(TAG, onHttpResp, Request.getCall().appVersion(baseParams));
    }
}
