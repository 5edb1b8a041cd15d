/*
 * Returned by PayBiz.myaccountFromNet; balance is an int.
 */
package com.dalretec.modellib.data.model;

/**
 * The signed-in user's balance.
 */
public class MyAccount {
    public String userid;
    public int balance;
}
