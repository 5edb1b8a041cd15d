/*
 * Handles requests about the signed-in user and access to its cache. getUserInfo with no argument
 * reads DbCacheManager and makes no request. The overload with a user id fetches from the server,
 * and getMyUserInfo also writes that result into the cache. The upload methods share filePart to
 * build their multipart body.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.db.DbCacheManager;
import com.dalretec.modellib.data.model.MPhotoList;
import com.dalretec.modellib.data.model.UserExtInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.UserApi;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.VoidObject;

import java.io.File;

import io.reactivex.Flowable;
import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Requests about the signed-in user.
 */
public class UserBiz {

    private static UserApi api() {
        return ApiGenerator.createApi(UserApi.class);
    }

    /**
     * The signed-in user as cached; never null.
     */
    public static UserInfo getUserInfo() {
        return DbCacheManager.getInstance().getUserInfo();
    }

    /**
     * Fetches a user; the signed-in one's answer is cached.
     */
    public static Single<UserInfo> getMyUserInfo(String userid) {
        // Whatever user the server returns for userid is saved as the signed-in user, so callers
        // must pass the signed-in id. The header that ApiGenerator adds reads this cache on each
        // later request.
        return getUserInfo(userid).doOnSuccess(info -> DbCacheManager.getInstance().saveUserInfo(info));
    }

    /**
     * Fetches another user.
     */
    public static Single<UserInfo> getUserInfo(String userid) {
        return api().info(userid).compose(BaseResp.<UserInfo>unwrap());
    }

    public static Single<VoidObject> report(String userid, String reason) {
        return api().report(userid, reason).compose(BaseResp.<VoidObject>unwrap());
    }

    public static Flowable<UserExtInfo> getUserExt() {
        return api().ext().compose(BaseResp.<UserExtInfo>unwrap()).toFlowable();
    }

    /**
     * Uploads the picture at path as the avatar; answers its URL.
     */
    public static Single<String> uploadHeard(String path) {
        return api().uploadHead(filePart(path)).compose(BaseResp.<String>unwrap());
    }

    /**
     * Adds the picture at path to the album; answers the album.
     */
    public static Single<MPhotoList> album_photo(String path) {
        return api().albumPhoto(filePart(path)).compose(BaseResp.<MPhotoList>unwrap());
    }

    static MultipartBody.Part filePart(String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
