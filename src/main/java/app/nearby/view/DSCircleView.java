/*
 * Receives DSCirclePresenter's results: the ranking, the product list, and one failure callback
 * shared by both loads.
 */
package app.nearby.view;

import com.dalretec.modellib.data.model.DSProduct;
import com.dalretec.modellib.data.model.DsModel;

import java.util.List;

/**
 * The tip screen of a circle.
 */
public interface DSCircleView {

    void onRankInfo(DsModel model);

    void onProductList(List<DSProduct> products);

    void onLoadFail(String msg);
}
