/*
 * Returned by UserBiz.getUserExt and shown by MineView.showUserExt; all the counts are ints.
 */
package com.dalretec.modellib.data.model;

/**
 * Counts of the signed-in user's circles, posts and praises received.
 */
public class UserExtInfo {
    public int circle_count;
    public int post_count;
    public int praise_count;
}
