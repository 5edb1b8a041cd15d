/*
 * Shows a short toast with the application context, so AppContext.init must have run first.
 */
package shared.base.lib.utils;

import android.widget.Toast;

import modules.base.common.AppContext;

/**
 * Short toasts.
 */
public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
