/*
 * Shows the circle options sheet. setCircle supplies the listener and the circle id; tapping
 * delete closes the dialog and then passes that id to the listener's showMessage, while cancel
 * only closes it.
 */
package modules.app.main.dialog;

import android.app.Dialog;
import android.content.Context;

import com.netease.nim.demo.R;

/**
 * The options of one of the user's circles: deleting it hands its id to the listener.
 */
public class CircleOptionDialog extends Dialog {
    private CircleOptionListener listener;
    private String circleId;

    public interface CircleOptionListener {
        void showMessage(String circleId);
    }

    public CircleOptionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_circle_option);
        // The click reads the fields at tap time, so setCircle must run before the user can tap
        // delete. Calling setCircle again retargets the same dialog.
        findViewById(R.id.tv_delete_circle).setOnClickListener(v -> {
            dismiss();
            listener.showMessage(circleId);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setCircle(CircleOptionListener listener, String circleId) {
        this.listener = listener;
        this.circleId = circleId;
    }
}
