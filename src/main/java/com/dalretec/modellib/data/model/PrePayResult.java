/*
 * Holds an orderid and a status, both as plain String fields.
 */
package com.dalretec.modellib.data.model;

/**
 * The answer to a web pre-payment request.
 */
public class PrePayResult {
    public String orderid;
    public String status;
}
