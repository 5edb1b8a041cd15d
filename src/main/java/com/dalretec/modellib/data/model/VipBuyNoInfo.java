/*
 * Holds a title and the productid of the VIP product.
 */
package com.dalretec.modellib.data.model;

/**
 * The VIP offer popup.
 */
public class VipBuyNoInfo {
    public String title;
    public String productid;
}
