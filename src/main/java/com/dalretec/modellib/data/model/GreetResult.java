/*
 * Returned by NearbyBiz.getGreetList: the offered users as UserInfo entries.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

/**
 * The users offered for a greeting.
 */
public class GreetResult {
    public List<UserInfo> list;
}
