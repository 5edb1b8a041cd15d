/*
 * Drives the create and edit circle screens. Each action builds a NearbyBiz request and registers
 * its subscription through addSubscribe, so detachView cancels any that are still running. An
 * upload reports back with the caller's type. Create and update share submit: on success it raises
 * a preference flag and shows a fixed message, and on failure it passes the server message on.
 */
package app.nearby.presenter;

import com.dalretec.modellib.biz.NearbyBiz;
import com.dalretec.modellib.net.resp.BaseRequestObserver;
import com.dalretec.modellib.net.resp.VoidObject;
import com.pingan.baselibs.utils.PropertiesUtil;

import app.nearby.view.CircleView;
import base.mvp.MvpPresenter;

import io.reactivex.Single;

/**
 * Creates and edits circles and uploads their pictures. A create marks the circle grids stale
 * ("is_cr_ref"), an update the circle detail ("is_detail_ref").
 */
public class CirclePresenter extends MvpPresenter<CircleView> {

    public CirclePresenter(CircleView view) {
        super(view);
    }

    /**
     * The picture at path goes up; type comes back with the result.
     */
    public void uploadPicFile(String path, int type) {
        // The observer captures type and returns it unchanged on both outcomes, so a screen with
        // several uploads in flight can tell which one answered.
        addSubscribe(NearbyBiz.uploadCirclePic(path).toFlowable().
                subscribeWith(new BaseRequestObserver<String>() {
                    @Override
                    public void onSafeNext(String url) {
                        mView.onUploadPicFileSuccess(url, type);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.onUploadPicFileFail(msg, type);
                    }
                }));
    }

    public void createCircle(String description, String introduction, String pictures, String avatar, int type, String money) {
        submit(NearbyBiz.createCircle(description, introduction, pictures, avatar, type, money), "is_cr_ref", "创建成功");
    }

    public void updateCircle(String circleId, String introduction, String description, String pictures, String avatar, int type, String money) {
        // The argument order differs from createCircle: introduction comes before description
        // here, matching NearbyBiz.updateCircle.
        submit(NearbyBiz.updateCircle(circleId, introduction, description, pictures, avatar, type, money), "is_detail_ref", "修改成功");
    }

    private void submit(Single<VoidObject> request, String staleFlag, String done) {
        addSubscribe(request.toFlowable().
                subscribeWith(new BaseRequestObserver<VoidObject>() {
                    @Override
                    public void onSafeNext(VoidObject resp) {
                        // Only a success sets the flag, and only to true; a failed submit leaves
                        // it as it was.
                        PropertiesUtil.getInstance().putBoolean(staleFlag, true);
                        mView.showMessage(done);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showErrorMessage(msg);
                    }
                }));
    }
}
