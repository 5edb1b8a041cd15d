/*
 * Receives CircleDetailPresenter's outcome: the circle's details, or the failure message.
 */
package app.nearby.view;

import com.dalretec.modellib.data.model.CircleInfo;

/**
 * A screen showing one circle.
 */
public interface CircleDetailView {

    void showCircleInfo(CircleInfo circleInfo);

    void showError(String msg);
}
