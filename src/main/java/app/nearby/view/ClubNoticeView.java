/*
 * Callbacks of the club notice editor: a saved notice, or a tip.
 */
package app.nearby.view;

/**
 * The club notice editor.
 */
public interface ClubNoticeView {

    void showNoticeSuccess();

    void onTipMsg(String msg);
}
