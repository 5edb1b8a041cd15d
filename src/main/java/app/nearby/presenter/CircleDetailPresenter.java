/*
 * Loads one circle's details for a CircleDetailView. NearbyBiz.getCircleInfo builds the request,
 * and addSubscribe registers the subscription, so detachView cancels a load that is still running.
 */
package app.nearby.presenter;

import com.dalretec.modellib.biz.NearbyBiz;
import com.dalretec.modellib.data.model.CircleInfo;
import com.dalretec.modellib.net.resp.BaseRequestObserver;

import app.nearby.view.CircleDetailView;
import base.mvp.MvpPresenter;

public class CircleDetailPresenter extends MvpPresenter<CircleDetailView> {

    public CircleDetailPresenter(CircleDetailView view) {
        super(view);
    }

    /**
     * The circle's details go to showCircleInfo, a failure to showError.
     */
    public void loadCircleDetail(String circleId) {
        addSubscribe(NearbyBiz.getCircleInfo(circleId).toFlowable().
                subscribeWith(new BaseRequestObserver<CircleInfo>() {
                    @Override
                    public void onSafeNext(CircleInfo info) {
                        mView.showCircleInfo(info);
                    }

                    @Override
                    public void onError(String msg) {
                        // Runs the base observer's own error handling before the view is told,
                        // unlike the observers in CirclePresenter.
                        super.onError(msg);
                        mView.showError(msg);
                    }
                }));
    }
}
