/*
 * Implemented by the screen that CirclePresenter drives; each callback matches one outcome of an
 * upload, a create or an update.
 */
package app.nearby.view;

/**
 * The create and edit circle screens: the picture upload's result and the submit's messages.
 */
public interface CircleView {

    /**
     * The uploaded picture's URL; type is the one handed to the upload.
     */
    void onUploadPicFileSuccess(String url, int type);

    void onUploadPicFileFail(String msg, int type);

    void showMessage(String message);

    void showErrorMessage(String error);
}
