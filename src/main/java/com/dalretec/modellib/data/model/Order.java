/*
 * Returned by PayBiz.order; its orderid is what PayBiz.notify takes.
 */
package com.dalretec.modellib.data.model;

/**
 * A billing order; status stays "unpaid" until the payment is confirmed.
 */
public class Order {
    public String orderid;
    public String productid;
    public String status;
}
