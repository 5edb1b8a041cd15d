package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.CircleInfo;
import com.dalretec.modellib.data.model.CircleItem;
import com.dalretec.modellib.data.model.CircleModel;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.VoidObject;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// 圈子
public interface CircleApi {

    // 圈子列表: type all / create / join
    @FormUrlEncoded
    @POST("https://api.service.example/circle/list.php")
    Single<BaseResp<List<CircleModel>>> list(@Field("type") String type, @Field("offset") int offset, @Field("limit") int limit);

    // 搜索圈子
    @FormUrlEncoded
    @POST("https://api.service.example/circle/search.php")
    Single<BaseResp<List<CircleModel>>> search(@Field("keyword") String keyword, @Field("last_created_at") String last_created_at,
                                               @Field("offset") int offset, @Field("limit") int limit);

    // 圈子详情
    @FormUrlEncoded
    @POST("https://api.service.example/circle/info.php")
    Single<BaseResp<CircleInfo>> info(@Field("circle_id") String circle_id);

    // 删除圈子
    @FormUrlEncoded
    @POST("https://api.service.example/circle/delete.php")
    Single<BaseResp<VoidObject>> delete(@Field("circle_id") String circle_id);

    // 帖子列表
    @FormUrlEncoded
    @POST("https://api.service.example/circle/posts.php")
    Single<BaseResp<List<CircleItem>>> posts(@Field("circle_id") String circle_id, @Field("type") String type,
                                             @Field("offset") int offset, @Field("limit") int limit);

    // 点赞
    @FormUrlEncoded
    @POST("https://api.service.example/circle/praise.php")
    Single<BaseResp<VoidObject>> praise(@Field("post_id") String post_id);

    // 删除帖子
    @FormUrlEncoded
    @POST("https://api.service.example/circle/post_delete.php")
    Single<BaseResp<VoidObject>> postDelete(@Field("post_id") String post_id);

    // 评论
    @FormUrlEncoded
    @POST("https://api.service.example/circle/comment.php")
    Single<BaseResp<VoidObject>> comment(@Field("post_id") String post_id, @Field("content") String content, @Field("uid") String uid);
}
