/*
 * Returned by NearbyBiz.getCircleInfo and shown through CircleDetailView. Every field except
 * post_data is a String, flags and prices included, so comparisons are against strings such as "1"
 * rather than numbers.
 */
package com.dalretec.modellib.data.model;

/**
 * A circle's details: its owner, WeChat and VIP offers, and its newest post (post_data).
 * is_see_wx is "1" when the signed-in user may see the WeChat number, is_vip "1" for a VIP.
 */
public class CircleInfo {
    public String id;
    public String userid;
    public String avatar;
    public String nickname;
    public String description;
    public String pictures;
    public String introduction;
    public String wx_number;
    public String wx_target;
    public String wx_price;
    public String is_see_wx;
    public String is_vip;
    public String vip_target;
    public String vip_price;
    public String is_circle_pay;
    public String money;
    public String target;
    public PostData post_data;
}
