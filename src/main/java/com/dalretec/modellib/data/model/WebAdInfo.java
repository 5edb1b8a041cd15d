/*
 * Returned by NearbyBiz.getAdPopup and getAdPopupNewFree, and shown by NearbyHomeView.
 */
package com.dalretec.modellib.data.model;

/**
 * An ad popup: the picture to show and the page it opens.
 */
public class WebAdInfo {
    public String id;
    public String image;
    public String target;
}
