/*
 * Submits an edited club notice, identified by clubId and notice_id, with its title and content
 * through NearbyBiz.clubUpdateNotice.
 */
package app.nearby.presenter;

import com.dalretec.modellib.biz.NearbyBiz;
import com.dalretec.modellib.net.resp.BaseRequestObserver;
import com.dalretec.modellib.net.resp.VoidObject;

import app.nearby.view.ClubNoticeView;
import base.mvp.MvpPresenter;

public class ClubNoticePresenter extends MvpPresenter<ClubNoticeView> {

    public ClubNoticePresenter(ClubNoticeView view) {
        super(view);

    }


    /**
     * The subscription is registered with addSubscribe. On success showNoticeSuccess runs after
     * the base onSafeNext, and on failure the message goes to onTipMsg after the base onError.
     */
    public void updateClubNotice(String clubId, String title, String content, String notice_id) {
        addSubscribe(NearbyBiz.clubUpdateNotice(clubId, title, content, notice_id).toFlowable().
                subscribeWith(new BaseRequestObserver<VoidObject>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onTipMsg(msg);
                    }

                    @Override
                    public void onSafeNext(VoidObject s) {
                        super.onSafeNext(s);
                        mView.showNoticeSuccess();
                    }
                }));
    }

}
