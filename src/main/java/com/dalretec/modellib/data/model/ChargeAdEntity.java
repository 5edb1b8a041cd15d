/*
 * Holds the ad's image and the target it leads to.
 */
package com.dalretec.modellib.data.model;

/**
 * The ad shown in the shop.
 */
public class ChargeAdEntity {
    public String image;
    public String target;
}
