/*
 * Fetches the data for the nearby home screen and passes each result to a NearbyHomeView: ad and
 * message popups, greeting data, start-up config, leave recommendations, the Pipei result and the
 * user's own info. Most methods turn a NearbyBiz, GlobalBiz or UserBiz Single into a Flowable,
 * subscribe a BaseRequestObserver and register the result with addSubscribe. loadLeaveRecommend
 * instead uses a plain SingleObserver and registers the Disposable it gets in onSubscribe.
 * loadGreetData waits for three results together, and loadMyUserInfo runs two requests side by
 * side.
 */
package app.nearby.presenter;

import android.util.Log;

import com.dalretec.modellib.biz.GlobalBiz;
import com.dalretec.modellib.biz.NearbyBiz;
import com.dalretec.modellib.biz.PayBiz;
import com.dalretec.modellib.biz.UserBiz;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.GreetResult;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.PipeiResult;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.WebAdInfo;
import com.dalretec.modellib.data.model.WebMessageAdInfo;
import com.dalretec.modellib.net.resp.BaseRequestObserver;

import app.nearby.view.NearbyHomeView;
import base.mvp.MvpPresenter;
import shared.base.lib.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.List;

public class NearbyHomePresenter extends MvpPresenter<NearbyHomeView> {

    public NearbyHomePresenter(NearbyHomeView view) {
        super(view);
    }


    /**
     * A null WebAdInfo is ignored, and an error message goes to onTipMsg after the base onError
     * runs.
     */
    public void loadAdPopup() {
        addSubscribe(NearbyBiz.getAdPopup().toFlowable().
                subscribeWith(new BaseRequestObserver<WebAdInfo>() {
                    @Override
                    public void onSafeNext(WebAdInfo resp) {
                        if (resp != null)
                            mView.showAdPopup(resp);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onTipMsg(msg);
                    }
                }));
    }

    /**
     * Follows the same flow as loadAdPopup but asks NearbyBiz.getAdPopupNewFree. It logs the call,
     * the result's target and any error under one log tag.
     */
    public void loadAdPopupFree() {
        Log.d("wwwwwdd", "getWebAdData: getAdPopup()");
        addSubscribe(NearbyBiz.getAdPopupNewFree().toFlowable().
                subscribeWith(new BaseRequestObserver<WebAdInfo>() {
                    @Override
                    public void onSafeNext(WebAdInfo resp) {
                        Log.d("wwwwwdd", "getWebAdData: getAdPopup()"+resp.target);
                        if (resp != null)
                            mView.showAdPopup(resp);
                    }

                    @Override
                    public void onError(String msg) {
                        Log.d("wwwwwdd", "getWebAdData: onError()"+msg);
                        super.onError(msg);
                        mView.onTipMsg(msg);
                    }
                }));
    }

    public void loadGreetData() {
        // Each Single becomes a one-item Flowable, so combineLatest calls func exactly once, after
        // the last of the three has answered.
        Flowable<GreetResult> first = NearbyBiz.getGreetList().toFlowable();
        Flowable<ErrorDialogInfo> second = NearbyBiz.getAvatarState().toFlowable();
        Flowable<WebAdInfo> third = NearbyBiz.getAdPopup().toFlowable();
        // Hands the three results to the view together once all requests have answered.
        Function3<GreetResult, ErrorDialogInfo, WebAdInfo, Boolean> func = new Function3<GreetResult, ErrorDialogInfo, WebAdInfo, Boolean>() {
            @Override
            public Boolean apply(GreetResult t1, ErrorDialogInfo t2, WebAdInfo t3) throws Exception {
                mView.showGreet(t1, t2, t3);
                return true;
            }
        };

        // If any of the three requests fails, or showGreet throws inside func, combineLatest ends
        // with an error. showGreet is then called with three nulls.
        addSubscribe(Flowable.combineLatest(first, second, third, func).subscribeWith(
                new BaseRequestObserver<Boolean>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.showGreet(null, null, null);
                    }
                }));
    }

    /**
     * The config reaches showInitConfig only on success. A failure is left to the base observer,
     * and the view is not told.
     */
    public void loadInitConfig() {
        addSubscribe(GlobalBiz.getInitConfig().toFlowable()
                .subscribeWith(new BaseRequestObserver<InitConfig>() {
                    @Override
                    public void onSafeNext(InitConfig data) {
                        super.onSafeNext(data);
                        mView.showInitConfig(data);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }
                }));
    }

    /**
     * The Disposable from onSubscribe is passed to addSubscribe, so detachView ends the request.
     * Success and failure each reach the view through their own callback.
     */
    public void loadLeaveRecommend() {
        // onError receives a Throwable that is not inspected, so the view learns only that the
        // request failed.
        NearbyBiz.getLeaveRecommend()
                .subscribe(new SingleObserver<List<LeaveRecommendInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(List<LeaveRecommendInfo> leaveRecommendInfo) {
                        mView.showLeaveRecommend(leaveRecommendInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLeaveRecommendError();
                    }
                });
    }

    /**
     * Overrides onNext rather than onSafeNext. A null message popup is skipped, and an error
     * message goes to onTipMsg.
     */
    public void loadMessagePopup() {
        addSubscribe(NearbyBiz.getMessagePopup().toFlowable().
                subscribeWith(new BaseRequestObserver<WebMessageAdInfo>() {
                    @Override
                    public void onNext(WebMessageAdInfo resp) {
                        if (resp != null)
                            mView.showMessagePopup(resp);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onTipMsg(msg);
                    }
                }));
    }

    /**
     * A non-null Pipei result goes to showPipei. Failures reach only the base observer, so the
     * view gets nothing.
     */
    public void loadPipei() {
        addSubscribe(NearbyBiz.getPipei().toFlowable().
                subscribeWith(new BaseRequestObserver<PipeiResult>() {
                    @Override
                    public void onSafeNext(PipeiResult resp) {
                        if (resp != null)
                            mView.showPipei(resp);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }
                }));
    }

    /**
     * merge runs both requests at once. The profile is shown through doOnNext as soon as it
     * arrives, while the account result reaches only the observer's inherited onNext.
     */
    public void loadMyUserInfo(String uuid){
        // Failures of either request are swallowed so the other one still completes.
        Flowable<UserInfo> first = UserBiz.getMyUserInfo(uuid).toFlowable().onErrorResumeNext(Flowable.empty());
        Flowable<?> second = PayBiz.myaccountFromNet().toFlowable().onErrorResumeNext(Flowable.empty());

        addSubscribe(Flowable.merge(first.doOnNext(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                mView.showUserInfo(userInfo);
            }
        }), second
        ).subscribeWith(new BaseRequestObserver<Object>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastUtils.show(msg);
            }
        }));

    }


}
