/*
 * Drives a CircleItemView through NearbyBiz: it loads pages of CircleItem entries, likes a post
 * and deletes a post. Each request is subscribed with a BaseRequestObserver and registered via
 * addSubscribe, and each outcome goes to a matching view method. For a like or a delete, the view
 * gets only a row position or a bare success call and never a response body.
 */
package app.nearby.presenter;

import com.dalretec.modellib.biz.NearbyBiz;
import com.dalretec.modellib.data.model.CircleItem;
import com.dalretec.modellib.net.resp.BaseRequestObserver;
import com.dalretec.modellib.net.resp.VoidObject;

import app.nearby.view.CircleItemView;
import base.mvp.MvpPresenter;

import java.util.List;

public class CircleItemPresenter extends MvpPresenter<CircleItemView> {

    public CircleItemPresenter(CircleItemView view) {
        super(view);
    }

    /**
     * Requests the page through NearbyBiz.circleItemList with last_created_at, the page number and
     * the literal 40. A non-null list goes to showCircleList, and failures go to
     * showCircleListError.
     */
    public void loadCircleList(String uid, String last_created_at, int page) {
        addSubscribe(NearbyBiz.circleItemList(uid, last_created_at, page, 40).
                subscribeWith(new BaseRequestObserver<List<CircleItem>>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.showCircleListError(msg);
                    }

                    @Override
                    public void onNext(List<CircleItem> resp) {
                        super.onNext(resp);
                        if (null != resp)
                            mView.showCircleList(resp);
                    }
                }));
    }

    /**
     * position is not sent with the request; it is passed back to showPraise only on success. A
     * failed like calls nothing on the view because onError is empty.
     */
    public void praiseCircle(String circleId, int position) {
        addSubscribe(NearbyBiz.circlePraise(circleId).toFlowable().
                subscribeWith(new BaseRequestObserver<VoidObject>() {
                    @Override
                    public void onNext(VoidObject resp) {
                        super.onNext(resp);
                        mView.showPraise(position);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }));
    }

    /**
     * A successful deletion carries no data and calls showDelete, and a failure message goes to
     * onTipMsg.
     */
    public void deleteCircle(String circleId) {
        addSubscribe(NearbyBiz.circleDelete(circleId).toFlowable().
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
