/*
 * Declares Retrofit endpoints for one-to-one video and voice calls: joining a room, creating and
 * verifying a call session, fetching a call token, reporting call records and uploading media.
 * Each method returns an RxJava Single around the BaseResp envelope, and the request runs when
 * that Single is subscribed. Most paths are absolute URLs, but stream takes its address through
 * @Url, so the caller supplies the full target on each call. The two sessionVerify overloads post
 * to the same address and differ only in the extra cid field. getCallToken returns an untyped Map
 * that the caller must read by key.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.AvCallEndResult;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.VoidObject;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

//视频聊天
public interface VideoApi {

    // 加入视频房间
    @FormUrlEncoded
    @POST("https://api.service.example/video/join.php")
    Single<BaseResp<JoinInfo>> join(@Field("userid") String userid);

    // 加入语音房间
    @FormUrlEncoded
    @POST("https://api.service.example/video/joinaudio.php")
    Single<BaseResp<JoinInfo>> audiojoin(@Field("userid") String userid);

    //视频通话上传
    @Multipart
    @POST
    Single<BaseResp<VoidObject>> stream(@Url String url, @Part MultipartBody.Part file,
                                        @Part("channelid") RequestBody channelid, @Part("streamsid") RequestBody streamsid
            , @Part("club_roomid") RequestBody club_roomid, @Part("s") RequestBody s);

    // 创建会话
    @FormUrlEncoded
    @POST("https://api.service.example/video/session.php")
    Single<BaseResp<JoinInfo>> session(@Field("caller_userid") String caller_userid, @Field("called_userid") String called_userid,
                                       @Field("channelid") String channelid, @Field("streamtype") String streamtype, @Field("sign") String sign);

    // 通话结束
    @FormUrlEncoded
    @POST("https://api.service.example/video/cdr/talk_clone.php")
    Single<BaseResp<AvCallEndResult>> sessionEnd(@Field("called_userid") String called_userid, @Field("caller_userid") String caller_userid,
                                                 @Field("cdr_id") String cdr_id, @Field("start_call_time") String start_call_time, @Field("call_times") String call_times);

    // 通话验证
    @FormUrlEncoded
    @POST("https://api.service.example/video/session/cdr_verify.php")
    Single<BaseResp<JoinInfo>> sessionVerify(@Field("caller_userid") String caller_userid, @Field("called_userid") String called_userid,
                                             @Field("channelid") String channelid, @Field("streamtype") String streamtype, @Field("sign") String sign);

    // 通话验证，附带会话id
    @FormUrlEncoded
    @POST("https://api.service.example/video/session/cdr_verify.php")
    Single<BaseResp<JoinInfo>> sessionVerify(@Field("caller_userid") String caller_userid, @Field("called_userid") String called_userid,
                                             @Field("channelid") String channelid, @Field("streamtype") String streamtype, @Field("sign") String sign
            , @Field("cid") String cid);

    // 获取通话token
    @GET("https://api.service.example/video/cdr/get_token")
    Single<BaseResp<Map>> getCallToken(@Query("uid") String uid);

    @Multipart
    @POST("https://api.service.example/video/videoverify.php")
    Single<BaseResp<VoidObject> > videoverify(@Part MultipartBody.Part file);

    /**
     * All nine values, including talk_time and sign, are sent as string form fields. Retrofit
     * skips a field whose value is null, so a null argument leaves that field out of the body.
     * VoidObject, the payload type, is in neither RespClassHelper list.
     */
    @FormUrlEncoded
    @POST("https://api.service.example/video/cdr.php")
    Single<BaseResp<VoidObject> > cdr(@Field("called_userid") String called_userid,
                                      @Field("caller_userid") String caller_userid,
                                      @Field("channelid") String channelid,
                                      @Field("status") String status,
                                      @Field("type") String type,
                                      @Field("hang_up") String hang_up,
                                      @Field("talk_time") String talk_time,
                                      @Field("hang_up_user") String hang_up_user,
                                      @Field("sign") String sign);

}
