package com.sl.yehua;

import android.app.Application;

import modules.base.common.AppContext;
import shared.base.lib.utils.DisplayUtils;

/**
 * Sets up what the code reads at run time.
 */
public class CircleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        DisplayUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
    }
}
