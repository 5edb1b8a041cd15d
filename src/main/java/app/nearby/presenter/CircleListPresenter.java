/*
 * Loads pages of CircleModel posts for a user into a CircleListView and deletes a post. Both
 * requests are registered with addSubscribe. List results go to showCircleList or
 * showCircleListError, and deletion results go to showDelete or onTipMsg.
 */
package app.nearby.presenter;

import com.dalretec.modellib.biz.NearbyBiz;
import com.dalretec.modellib.data.model.CircleModel;
import com.dalretec.modellib.net.resp.BaseRequestObserver;
import com.dalretec.modellib.net.resp.VoidObject;

import app.nearby.view.CircleListView;
import base.mvp.MvpPresenter;

import java.util.List;

public class CircleListPresenter extends MvpPresenter<CircleListView> {

    public CircleListPresenter(CircleListView view) {
        super(view);
    }

    /**
     * Pages by number only, with no last_created_at cursor, and passes 40 as the last argument to
     * NearbyBiz.getCircleListFromNet. A null list is dropped without calling the view.
     */
    public void loadCircleList(String uid, int circle_page) {
        addSubscribe(NearbyBiz.getCircleListFromNet(uid, circle_page, 40).
                subscribeWith(new BaseRequestObserver<List<CircleModel>>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.showCircleListError(msg);
                    }

                    @Override
                    public void onNext(List<CircleModel> resp) {
                        super.onNext(resp);
                        if (null != resp)
                            mView.showCircleList(resp);
                    }
                }));
    }

    public void deleteCircle(String circleId) {
        // Deletion goes through NearbyBiz.circleDeletecIR rather than the circleDelete call used
        // by CircleItemPresenter and CirclePostPresenter.
        addSubscribe(NearbyBiz.circleDeletecIR(circleId).toFlowable().
                subscribeWith(new BaseRequestObserver<VoidObject>() {
                    @Override
                    public void onNext(VoidObject resp) {
                        mView.showDelete();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.onTipMsg(msg);
                    }
                }));
    }
}
