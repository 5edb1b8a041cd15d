/*
 * NearbyBiz.getAvatarState returns one, and NearbyHomeView.showGreet receives it.
 */
package com.dalretec.modellib.data.model;

/**
 * A dialog the server asks the app to show, e.g. about the user's avatar.
 */
public class ErrorDialogInfo {
    public String title;
    public String content;
    public String target;
}
