/*
 * Sends a head-image path or an album photo path to UserBiz and reports each outcome to the
 * attached AvatarPhotoView. Each call turns the request into a Flowable, subscribes a
 * BaseRequestObserver and registers the result through addSubscribe. Success goes through
 * onSafeNext and failure through onError to a matching view method.
 */
package app.nearby.presenter;

import android.util.Log;

import com.dalretec.modellib.biz.UserBiz;
import com.dalretec.modellib.data.model.MPhotoList;
import com.dalretec.modellib.net.resp.BaseRequestObserver;

import app.nearby.view.AvatarPhotoView;
import base.mvp.MvpPresenter;

public class AvatarPhotoPresenter extends MvpPresenter<AvatarPhotoView> {

    /**
     * The string returned by UserBiz.uploadHeard goes unchanged to heardSuccess, and an error
     * message goes to heardError.
     */
    public void setHeard(String headpath) {
        addSubscribe(UserBiz.uploadHeard(headpath).toFlowable().
                subscribeWith(new BaseRequestObserver<String>() {
                    @Override
                    public void onError(String msg) {
                        mView.heardError(msg);
                    }

                    @Override
                    public void onSafeNext(String s) {
                        mView.heardSuccess(s);
                    }
                }));
    }

    public void setPhoto(String photoPath) {
        addSubscribe(UserBiz.album_photo(photoPath).toFlowable().
                subscribeWith(new BaseRequestObserver<MPhotoList>() {
                    @Override
                    public void onSafeNext(MPhotoList mPhotoList) {
                        // Logs the size of the returned data list before the whole MPhotoList
                        // reaches showPhoto.
                        Log.i("删除照片结果", "onSafeNext:======== " + mPhotoList.data.size());
                        mView.showPhoto(mPhotoList);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.managePhotoError(msg);
                    }
                }));
    }
}
