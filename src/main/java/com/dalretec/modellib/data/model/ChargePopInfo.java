/*
 * Holds the popup title and the productid it offers.
 */
package com.dalretec.modellib.data.model;

/**
 * The popup offered on the charge screen.
 */
public class ChargePopInfo {
    public String title;
    public String productid;
}
