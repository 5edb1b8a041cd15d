/*
 * DbCacheManager also builds one locally, with only userid set, when nothing is cached.
 */
package com.dalretec.modellib.data.model;

/**
 * A user; the signed-in one is kept by DbCacheManager.
 */
public class UserInfo {
    public String userid;
    public String nickname;
    public String avatar;
    public String gender;
    public String age;
}
