/*
 * Loads the data for a MineView: the user's extended info, the menu and the user's own profile.
 * loadMyUserInfo chains into loadUserExt once the profile request succeeds, so a profile load also
 * refreshes the extended info. The extended info and the menu each reach the view through their
 * own show method.
 */
package app.nearby.presenter;

import com.dalretec.modellib.biz.GlobalBiz;
import com.dalretec.modellib.biz.UserBiz;
import com.dalretec.modellib.data.model.MineMenuEntity;
import com.dalretec.modellib.data.model.UserExtInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.resp.BaseRequestObserver;
import com.dalretec.modellib.net.resp.BaseRespObserver;

import app.nearby.view.MineView;
import base.mvp.MvpPresenter;
import io.reactivex.disposables.Disposable;
import shared.base.lib.utils.ToastUtils;

public class MinePresenter extends MvpPresenter<MineView> {
    public MinePresenter(MineView view) {
        super(view);
    }

    /**
     * Only a successful result reaches the view, through showUserExt. An error is handled by the
     * base observer alone, and the view is not told.
     */
    public void loadUserExt() {
        addSubscribe(UserBiz.getUserExt().subscribeWith(new BaseRequestObserver<UserExtInfo>() {
            @Override
            public void onNext(UserExtInfo data) {
                super.onNext(data);
                mView.showUserExt(data);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }
        }));
    }

    /**
     * Its Disposable is passed to addSubscribe. Failures show a toast instead of going to the view.
     */
    public void loadMineMenu() {

        GlobalBiz.getMineMenu().subscribe(new BaseRespObserver<MineMenuEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(MineMenuEntity data) {
                mView.showMenu(data);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });

    }


    /**
     * The returned UserInfo is not handed to the view here. Success only starts loadUserExt, whose
     * result goes to showUserExt, and a failure skips that second request.
     */
    public void loadMyUserInfo(String uuid) {
        addSubscribe(UserBiz.getMyUserInfo(uuid).toFlowable().
                subscribeWith(new BaseRequestObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo resp) {
                        super.onNext(resp);
                        loadUserExt();

                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }
                }));
    }

}
