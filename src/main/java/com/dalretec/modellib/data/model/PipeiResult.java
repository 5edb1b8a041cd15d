/*
 * Returned by NearbyBiz.getPipei and passed to NearbyHomeView.showPipei.
 */
package com.dalretec.modellib.data.model;

/**
 * A matched user.
 */
public class PipeiResult {
    public String userid;
    public String nickname;
    public String avatar;
}
