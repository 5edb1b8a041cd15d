/*
 * Offered by the tip, shop and quick purchase lists; price is an int.
 */
package com.dalretec.modellib.data.model;

/**
 * A product that can be bought, e.g. a tip.
 */
public class DSProduct {
    public String productid;
    public String title;
    public int price;
}
