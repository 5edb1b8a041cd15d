/*
 * Handles actions on a single circle post for a CirclePostView: liking, deleting and adding a
 * comment. Each action is a NearbyBiz request turned into a Flowable and registered with
 * addSubscribe. Every result is a VoidObject, so the view learns only whether an action succeeded.
 */
package app.nearby.presenter;

import com.dalretec.modellib.biz.NearbyBiz;
import com.dalretec.modellib.net.resp.BaseRequestObserver;
import com.dalretec.modellib.net.resp.VoidObject;

import app.nearby.view.CirclePostView;
import base.mvp.MvpPresenter;

public class CirclePostPresenter extends MvpPresenter<CirclePostView> {

    public CirclePostPresenter(CirclePostView view) {
        super(view);
    }

    /**
     * The position argument is not sent with the request; it is passed back to showPraise once the
     * like succeeds. A failure calls nothing on the view.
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

    /**
     * Sends the post id, the comment text cnt and uid to NearbyBiz.addCircleComments. On success
     * showComment is called with no data, and an error message goes to onTipMsg after the base
     * onError runs.
     */
    public void addCircleComment(String circleId, String cnt, String uid) {
        addSubscribe(NearbyBiz.addCircleComments(circleId, cnt, uid).toFlowable().
                subscribeWith(new BaseRequestObserver<VoidObject>() {
                    @Override
                    public void onNext(VoidObject resp) {
                        super.onNext(resp);
                        mView.showComment();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onTipMsg(msg);
                    }
                }));
    }
}
