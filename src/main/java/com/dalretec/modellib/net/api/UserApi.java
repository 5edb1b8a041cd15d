package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.MPhotoList;
import com.dalretec.modellib.data.model.UserExtInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.VoidObject;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

// 用户
public interface UserApi {

    // 用户信息
    @FormUrlEncoded
    @POST("https://api.service.example/user/info.php")
    Single<BaseResp<UserInfo>> info(@Field("userid") String userid);

    // 举报
    @FormUrlEncoded
    @POST("https://api.service.example/user/report.php")
    Single<BaseResp<VoidObject>> report(@Field("userid") String userid, @Field("reason") String reason);

    // 二级个人信息
    @GET("https://api.service.example/user/ext.php")
    Single<BaseResp<UserExtInfo>> ext();

    // 上传头像, 返回头像地址
    @Multipart
    @POST("https://api.service.example/user/upload_head.php")
    Single<BaseResp<String>> uploadHead(@Part MultipartBody.Part file);

    // 相册上传照片, 返回相册
    @Multipart
    @POST("https://api.service.example/user/album_photo.php")
    Single<BaseResp<MPhotoList>> albumPhoto(@Part MultipartBody.Part file);

    // 上传日志 err_log1 .. err_log5
    @Multipart
    @POST("https://api.service.example/user/log_upload.php")
    Single<BaseResp<VoidObject>> nimLogUpload(@Part MultipartBody.Part[] files);
}
