/*
 * Loads a circle's tip ranking and its tip products for a DSCircleView. The two loads are
 * independent subscriptions, both registered through addSubscribe so detachView cancels them, and
 * they may finish in either order. Both send failures to the same onLoadFail, so the view cannot
 * tell from the callback which load failed.
 */
package app.nearby.presenter;

import com.dalretec.modellib.biz.NearbyBiz;
import com.dalretec.modellib.data.model.DSProduct;
import com.dalretec.modellib.data.model.DsModel;
import com.dalretec.modellib.net.resp.BaseRequestObserver;

import app.nearby.view.DSCircleView;
import base.mvp.MvpPresenter;

import java.util.List;

/**
 * The tip ranking of a circle and the products to tip with.
 */
public class DSCirclePresenter extends MvpPresenter<DSCircleView> {

    public DSCirclePresenter(DSCircleView view) {
        super(view);
    }

    public void loadRankInfo(String circleId, String userId) {
        // circleId and userId go to the server as the circle_id and userid form fields;
        // ApiGenerator adds the userid header separately.
        addSubscribe(NearbyBiz.circleTipList(circleId, userId).toFlowable().
                subscribeWith(new BaseRequestObserver<DsModel>() {
                    @Override
                    public void onSafeNext(DsModel model) {
                        mView.onRankInfo(model);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.onLoadFail(msg);
                    }
                }));
    }

    public void loadProducts(String circleId, String userId) {
        addSubscribe(NearbyBiz.circleTipProducts(circleId, userId).toFlowable().
                subscribeWith(new BaseRequestObserver<List<DSProduct>>() {
                    @Override
                    public void onSafeNext(List<DSProduct> products) {
                        mView.onProductList(products);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.onLoadFail(msg);
                    }
                }));
    }
}
