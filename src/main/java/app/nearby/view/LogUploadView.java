/*
 * Callbacks for listing local log files, reporting that there are none, and an upload's success.
 */
package app.nearby.view;

import java.io.File;

/**
 * The log upload screen.
 */
public interface LogUploadView {

    void showNoFiles();

    void showFiles(File[] files);

    void showUploadSuccess();

    void onTipMsg(String msg);
}
