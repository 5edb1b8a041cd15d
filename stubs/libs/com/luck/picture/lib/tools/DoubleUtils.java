// Stand-in for PictureSelector's DoubleUtils (com.luck.picture.lib): the guard against a second tap.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime = -TIME;

    /**
     * True for a tap within 800 ms after the previous one.
     */
    public static boolean isFastDoubleClick() {
        // Even a refused tap restarts the window, unlike PictureSelector.
        long time = SystemClock.elapsedRealtime();
        long since = time - lastClickTime;
        lastClickTime = time;
        return since >= 0 && since < TIME;
    }
}
