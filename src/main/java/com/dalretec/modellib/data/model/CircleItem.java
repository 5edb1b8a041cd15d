/*
 * A post as NearbyBiz.circleItemList returns it. praised is a String flag, while sum_praised is an
 * int count. picturelist and blog_comment are Realm lists, which also work as plain java.util.List
 * objects.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmList;

/**
 * A post of a circle; praised is "1" when the signed-in user has praised it.
 */
public class CircleItem {
    public String post_id;
    public String circle_id;
    public String userid;
    public String nickname;
    public String avatar;
    public String gender;
    public String age;
    public String city;
    public String lasttime;
    public String description;
    public String status;
    public String praised;
    public int sum_praised;
    public String comments;
    public String video_url;
    public RealmList<String> picturelist;
    public RealmList<CircleCommentInfo> blog_comment;
}
