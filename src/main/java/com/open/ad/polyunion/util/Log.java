/*
 * Sends the ad library's error messages to Logcat under the fixed tag PolyUnion.
 */
package com.open.ad.polyunion.util;

/**
 * The ad library's log: writes through android.util.Log under one tag.
 */
public class Log {

    private static final String TAG = "PolyUnion";

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
