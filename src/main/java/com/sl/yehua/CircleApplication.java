/*
 * Sets up process-wide state at startup: the app context that utilities read, the screen width
 * cached for layout code, and the handler the chat module calls to open a one-to-one session.
 */
package com.sl.yehua;

import android.app.Application;

import com.netease.nim.demo.session.SessionHelper;

import modules.base.common.AppContext;
import modules.chat.api.bridge.ChatModuleHolder;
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
        // chats open in the IM
        ChatModuleHolder.register(SessionHelper::startP2PSession);
    }
}
