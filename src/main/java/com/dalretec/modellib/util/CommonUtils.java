/*
 * Looks up the app's own ApplicationInfo through the context that AppContext holds, and reads a
 * manifest meta-data value from it.
 */
package com.dalretec.modellib.util;

import android.content.Context;
import android.content.pm.PackageManager;

import modules.base.common.AppContext;

/**
 * Facts about the installed app.
 */
public class CommonUtils {

    /**
     * The channel the app is built for: the manifest's meta-data "CHANNEL".
     */
    public static String getChannel() throws PackageManager.NameNotFoundException {
        Context context = AppContext.getContext();
        // GET_META_DATA is needed for metaData to be filled in. getString returns null when there
        // is no CHANNEL entry.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("CHANNEL");
    }
}
