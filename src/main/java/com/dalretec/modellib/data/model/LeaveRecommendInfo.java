/*
 * An element of the list that NearbyBiz.getLeaveRecommend returns: a user's id, nickname and
 * avatar.
 */
package com.dalretec.modellib.data.model;

/**
 * A user recommended when leaving the nearby page.
 */
public class LeaveRecommendInfo {
    public String userid;
    public String nickname;
    public String avatar;
}
