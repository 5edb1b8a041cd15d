/*
 * Callbacks after acting on one post: praise, delete, comment or a tip.
 */
package app.nearby.view;

/**
 * The screen of one post.
 */
public interface CirclePostView {

    void showPraise(int position);

    void showDelete();

    void showComment();

    void onTipMsg(String msg);
}
