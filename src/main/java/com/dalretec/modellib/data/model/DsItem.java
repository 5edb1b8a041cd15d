/*
 * One tip_list row of DsModel; price is a String.
 */
package com.dalretec.modellib.data.model;

/**
 * One tipper of a circle and the amount tipped in all.
 */
public class DsItem {
    public String avatar;
    public String nickname;
    public String price;
}
