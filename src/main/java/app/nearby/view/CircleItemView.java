/*
 * Callbacks for a post list: a page of posts or its error, a praise at a list position, a
 * deletion, and tips.
 */
package app.nearby.view;

import com.dalretec.modellib.data.model.CircleItem;

import java.util.List;

/**
 * A screen listing the posts of circles.
 */
public interface CircleItemView {

    void showCircleList(List<CircleItem> list);

    void showCircleListError(String msg);

    void showPraise(int position);

    void showDelete();

    void onTipMsg(String msg);
}
