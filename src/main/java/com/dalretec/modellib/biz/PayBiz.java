/*
 * Account and payment requests. A purchase takes two calls in order: order returns an Order, and
 * that Order's orderid is then passed with a paymode to notify.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.model.MyAccount;
import com.dalretec.modellib.data.model.Order;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.PayApi;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.VoidObject;

import io.reactivex.Single;

/**
 * Account and payment requests.
 */
public class PayBiz {

    public static Single<MyAccount> myaccountFromNet() {
        return ApiGenerator.createApi(PayApi.class).myaccount("1").compose(BaseResp.<MyAccount>unwrap());
    }

    /**
     * Orders one of the product; it stays unpaid until the payment is made.
     */
    public static Single<Order> order(String productid, String paymode) {
        // Only productid and paymode vary; the remaining three arguments are fixed at 1 and two
        // empty strings for every order.
        return ApiGenerator.createApi(PayApi.class).order(productid, paymode, 1, "", "").compose(BaseResp.<Order>unwrap());
    }

    /**
     * Confirms the payment of an order; refused while it is unpaid.
     */
    public static Single<VoidObject> notify(String paymode, String orderid) {
        return ApiGenerator.createApi(PayApi.class).notify(paymode, orderid).compose(BaseResp.<VoidObject>unwrap());
    }
}
