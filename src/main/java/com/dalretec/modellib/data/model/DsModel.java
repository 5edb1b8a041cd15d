/*
 * Returned by NearbyBiz.circleTipList; tip_list holds the ranked DsItem rows, and the other fields
 * describe the caller.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

/**
 * The tip ranking of a circle and the caller's place in it: tip_count is what the caller tipped,
 * is_ranking "1" once the caller has tipped.
 */
public class DsModel {
    public List<DsItem> tip_list;
    public String avatar;
    public String nickname;
    public String tip_count;
    public String is_ranking;
}
