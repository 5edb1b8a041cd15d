/*
 * Returned by NearbyBiz.getMessagePopup and shown by NearbyHomeView.showMessagePopup.
 */
package com.dalretec.modellib.data.model;

/**
 * The popup shown on the message list.
 */
public class WebMessageAdInfo {
    public String id;
    public String title;
    public String target;
}
