/*
 * Static entry points for circle and nearby requests. Each method builds a fresh API proxy through
 * ApiGenerator, calls one endpoint, and composes BaseResp.unwrap so that callers see the payload
 * type instead of BaseResp. Nothing runs until the returned Single or Flowable is subscribed. The
 * presenters convert Singles with toFlowable and register the subscription. The list methods
 * already return Flowable, and the rest return Single.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.model.CircleInfo;
import com.dalretec.modellib.data.model.CircleItem;
import com.dalretec.modellib.data.model.CircleModel;
import com.dalretec.modellib.data.model.DSProduct;
import com.dalretec.modellib.data.model.DsModel;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.GreetResult;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.PipeiResult;
import com.dalretec.modellib.data.model.WebAdInfo;
import com.dalretec.modellib.data.model.WebMessageAdInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.CircleApi;
import com.dalretec.modellib.net.api.NearbyApi;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.VoidObject;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Circle and nearby requests.
 */
public class NearbyBiz {

    /**
     * Returns a new proxy on each call, built over the Retrofit instance that ApiGenerator keeps,
     * so all calls share its client and interceptor.
     */
    private static CircleApi circleApi() {
        return ApiGenerator.createApi(CircleApi.class);
    }

    private static NearbyApi nearbyApi() {
        return ApiGenerator.createApi(NearbyApi.class);
    }

    /**
     * Circles whose name or id holds the keyword, from offset on.
     */
    public static Flowable<List<CircleModel>> getCircleListFromNet(String keyword, String last_created_at, int offset, int limit) {
        // This overload takes a keyword and searches. Paging is by offset and limit, and
        // last_created_at is passed through as the search.php form field of the same name.
        return circleApi().search(keyword, last_created_at, offset, limit).compose(BaseResp.<List<CircleModel>>unwrap()).toFlowable();
    }

    /**
     * Circles of one type ("all", "create", "join"), from offset on.
     */
    public static Flowable<List<CircleModel>> getCircleListFromNet(String type, int offset, int limit) {
        // type is sent as the form field type without any check, so a value outside the three
        // listed ones reaches the server as it is.
        return circleApi().list(type, offset, limit).compose(BaseResp.<List<CircleModel>>unwrap()).toFlowable();
    }

    public static Single<CircleInfo> getCircleInfo(String circleId) {
        return circleApi().info(circleId).compose(BaseResp.<CircleInfo>unwrap());
    }

    /**
     * Posts of one circle (all circles when circleId is empty) of one type, from offset on.
     */
    public static Flowable<List<CircleItem>> circleItemList(String circleId, String type, int offset, int limit) {
        // The arguments map one to one onto the posts.php form fields circle_id, type, offset and
        // limit.
        return circleApi().posts(circleId, type, offset, limit).compose(BaseResp.<List<CircleItem>>unwrap()).toFlowable();
    }

    public static Single<VoidObject> circlePraise(String postId) {
        return circleApi().praise(postId).compose(BaseResp.<VoidObject>unwrap());
    }

    public static Single<VoidObject> circleDelete(String postId) {
        // Deletes one post by its id; circleDeletecIR, by contrast, deletes a whole circle through
        // delete.php.
        return circleApi().postDelete(postId).compose(BaseResp.<VoidObject>unwrap());
    }

    public static Single<VoidObject> circleDeletecIR(String circleId) {
        // Takes a circle id, not a post id.
        return circleApi().delete(circleId).compose(BaseResp.<VoidObject>unwrap());
    }

    /**
     * Uploads the picture at path for a circle; answers its URL.
     */
    public static Single<String> uploadCirclePic(String path) {
        // UserBiz.filePart sends the file as the multipart part named file; that method is
        // package-private and also serves the avatar and album uploads.
        return circleApi().upload(UserBiz.filePart(path)).compose(BaseResp.<String>unwrap());
    }

    public static Single<VoidObject> createCircle(String description, String introduction, String pictures, String avatar, int type, String money) {
        // type and money are sent as given: type as an int field, money as a string.
        return circleApi().create(description, introduction, pictures, avatar, type, money).compose(BaseResp.<VoidObject>unwrap());
    }

    public static Single<VoidObject> updateCircle(String circleId, String introduction, String description, String pictures, String avatar, int type, String money) {
        // The argument order is circleId, introduction, description, unlike createCircle's
        // description, introduction. Both texts are String, so mixing them up swaps them without
        // any error.
        return circleApi().update(circleId, introduction, description, pictures, avatar, type, money).compose(BaseResp.<VoidObject>unwrap());
    }

    public static Single<DsModel> circleTipList(String circleId, String userId) {
        // userId here is a form field chosen by the caller, separate from the userid header that
        // ApiGenerator adds.
        return circleApi().tipList(circleId, userId).compose(BaseResp.<DsModel>unwrap());
    }

    public static Single<List<DSProduct>> circleTipProducts(String circleId, String userId) {
        return circleApi().tipProducts(circleId, userId).compose(BaseResp.<List<DSProduct>>unwrap());
    }

    public static Single<VoidObject> addCircleComments(String postId, String content, String uid) {
        // uid is sent as its own form field beside post_id and content.
        return circleApi().comment(postId, content, uid).compose(BaseResp.<VoidObject>unwrap());
    }

    public static Single<VoidObject> clubUpdateNotice(String clubId, String title, String content, String noticeId) {
        return nearbyApi().updateNotice(clubId, title, content, noticeId).compose(BaseResp.<VoidObject>unwrap());
    }

    public static Single<WebAdInfo> getAdPopup() {
        return nearbyApi().adPopup().compose(BaseResp.<WebAdInfo>unwrap());
    }

    public static Single<WebAdInfo> getAdPopupNewFree() {
        return nearbyApi().adPopupFree().compose(BaseResp.<WebAdInfo>unwrap());
    }

    public static Single<WebMessageAdInfo> getMessagePopup() {
        return nearbyApi().messagePopup().compose(BaseResp.<WebMessageAdInfo>unwrap());
    }

    public static Single<GreetResult> getGreetList() {
        return nearbyApi().greetList().compose(BaseResp.<GreetResult>unwrap());
    }

    public static Single<ErrorDialogInfo> getAvatarState() {
        return nearbyApi().avatarState().compose(BaseResp.<ErrorDialogInfo>unwrap());
    }

    public static Single<List<LeaveRecommendInfo>> getLeaveRecommend() {
        return nearbyApi().leaveRecommend().compose(BaseResp.<List<LeaveRecommendInfo>>unwrap());
    }

    public static Single<PipeiResult> getPipei() {
        return nearbyApi().pipei().compose(BaseResp.<PipeiResult>unwrap());
    }
}
