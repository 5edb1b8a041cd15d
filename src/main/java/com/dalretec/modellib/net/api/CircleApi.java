package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.CircleInfo;
import com.dalretec.modellib.data.model.CircleItem;
import com.dalretec.modellib.data.model.CircleModel;
import com.dalretec.modellib.data.model.DSProduct;
import com.dalretec.modellib.data.model.DsModel;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.VoidObject;

import java.util.List;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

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

    // 上传圈子图片, 返回图片地址
    @Multipart
    @POST("https://api.service.example/circle/upload.php")
    Single<BaseResp<String>> upload(@Part MultipartBody.Part file);

    // 创建圈子: type 1 一次性付费, 2 按年付费, 3 免费
    @FormUrlEncoded
    @POST("https://api.service.example/circle/create.php")
    Single<BaseResp<VoidObject>> create(@Field("description") String description, @Field("introduction") String introduction,
                                        @Field("pictures") String pictures, @Field("avatar") String avatar,
                                        @Field("type") int type, @Field("money") String money);

    // 修改圈子 (圈主)
    @FormUrlEncoded
    @POST("https://api.service.example/circle/update.php")
    Single<BaseResp<VoidObject>> update(@Field("circle_id") String circle_id, @Field("introduction") String introduction,
                                        @Field("description") String description, @Field("pictures") String pictures,
                                        @Field("avatar") String avatar, @Field("type") int type, @Field("money") String money);

    // 打赏排行
    @FormUrlEncoded
    @POST("https://api.service.example/circle/tip_list.php")
    Single<BaseResp<DsModel>> tipList(@Field("circle_id") String circle_id, @Field("userid") String userid);

    // 打赏商品
    @FormUrlEncoded
    @POST("https://api.service.example/circle/tip_products.php")
    Single<BaseResp<List<DSProduct>>> tipProducts(@Field("circle_id") String circle_id, @Field("userid") String userid);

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
