/*
 * Wraps the shop's list of DSProduct entries, each with an int price.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

/**
 * The products of the shop.
 */
public class ChargeShop {
    public List<DSProduct> list;
}
