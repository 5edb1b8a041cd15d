/*
 * Callbacks for a circle list: a page of CircleModel entries or its error, tips, and an optional
 * deletion hook.
 */
package app.nearby.view;

import com.dalretec.modellib.data.model.CircleModel;

import java.util.List;

/**
 * A screen listing circles.
 */
public interface CircleListView {

    void showCircleList(List<CircleModel> list);

    void showCircleListError(String msg);

    void onTipMsg(String msg);

    /**
     * A circle was deleted; screens that delete none keep this.
     */
    default void showDelete() {
    }
}
