package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.GreetResult;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.PipeiResult;
import com.dalretec.modellib.data.model.WebAdInfo;
import com.dalretec.modellib.data.model.WebMessageAdInfo;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.VoidObject;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

// 附近
public interface NearbyApi {

    // 广告弹窗
    @GET("https://api.service.example/ad/popup.php")
    Single<BaseResp<WebAdInfo>> adPopup();

    // 免费广告弹窗
    @GET("https://api.service.example/ad/popup_free.php")
    Single<BaseResp<WebAdInfo>> adPopupFree();

    // 消息页弹窗
    @GET("https://api.service.example/ad/message_popup.php")
    Single<BaseResp<WebMessageAdInfo>> messagePopup();

    // 打招呼列表
    @GET("https://api.service.example/user/greet_list.php")
    Single<BaseResp<GreetResult>> greetList();

    // 头像状态
    @GET("https://api.service.example/user/avatar_state.php")
    Single<BaseResp<ErrorDialogInfo>> avatarState();

    // 离开推荐
    @GET("https://api.service.example/user/leave_recommend.php")
    Single<BaseResp<List<LeaveRecommendInfo>>> leaveRecommend();

    // 匹配
    @GET("https://api.service.example/match/pipei.php")
    Single<BaseResp<PipeiResult>> pipei();

    // 修改俱乐部公告
    @FormUrlEncoded
    @POST("https://api.service.example/club/notice_update.php")
    Single<BaseResp<VoidObject>> updateNotice(@Field("club_id") String club_id, @Field("title") String title,
                                             @Field("content") String content, @Field("notice_id") String notice_id);
}
