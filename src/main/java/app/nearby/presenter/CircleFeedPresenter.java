/*
 * Fetches one page of circle posts for a user and hands it to a CircleListView, with an error
 * message going to showCircleListError instead.
 */
package app.nearby.presenter;

import com.dalretec.modellib.biz.NearbyBiz;
import com.dalretec.modellib.data.model.CircleModel;
import com.dalretec.modellib.net.resp.BaseRequestObserver;

import app.nearby.view.CircleListView;
import base.mvp.MvpPresenter;

import java.util.List;

public class CircleFeedPresenter extends MvpPresenter<CircleListView> {

    public CircleFeedPresenter(CircleListView view) {
        super(view);
    }

    /**
     * Unlike CircleListPresenter, this call passes last_created_at along with the page number, and
     * it sends the literal 40 as the last argument to NearbyBiz.getCircleListFromNet.
     */
    public void loadCircleList(String uid, String last_created_at, int circle_page) {
        addSubscribe(NearbyBiz.getCircleListFromNet(uid, last_created_at, circle_page, 40).
                subscribeWith(new BaseRequestObserver<List<CircleModel>>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.showCircleListError(msg);
                    }

                    @Override
                    public void onNext(List<CircleModel> resp) {
                        super.onNext(resp);
                        // A null list is dropped, so the view receives no call at all.
                        if (null != resp)
                            mView.showCircleList(resp);
                    }
                }));
    }
}
