/*
 * Sets the status bar color of the given activity's window to an ARGB color value.
 */
package shared.base.lib.utils;

import android.app.Activity;

/**
 * The status bar of an activity.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
