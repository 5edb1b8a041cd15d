/*
 * Holds a channelid, a token and a userid for joining.
 */
package com.dalretec.modellib.data.model;

/**
 * A video or audio room the user joins.
 */
public class JoinInfo {
    public String channelid;
    public String token;
    public String userid;
}
