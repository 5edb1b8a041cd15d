/*
 * Declares Retrofit endpoints for the payment flow: product listing, orders, account data,
 * receipts, web-payment requests and the top-up pop-ups. Each endpoint returns an RxJava Single
 * wrapping the BaseResp envelope around a typed payload, and the request runs when that Single is
 * subscribed. Every path is an absolute URL, so Retrofit sends it as written rather than joining
 * it to a base URL. POST methods send their arguments as form fields, and GET methods append them
 * as query parameters.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.ChargeAdEntity;
import com.dalretec.modellib.data.model.ChargePopInfo;
import com.dalretec.modellib.data.model.ChargeShop;
import com.dalretec.modellib.data.model.MyAccount;
import com.dalretec.modellib.data.model.Order;
import com.dalretec.modellib.data.model.PrePayResult;
import com.dalretec.modellib.data.model.QuickListResult;
import com.dalretec.modellib.data.model.VipBuyNoInfo;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.VoidObject;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several payloads here are registered in RespClassHelper: ChargeShop, QuickListResult and
 * ChargePopInfo are in classList, and MyAccount, Order and VipBuyNoInfo are in
 * onlyDataKeyClassList. ChargeAdEntity is in neither list.
 */
public interface PayApi {

    // 获取商品列表
    @FormUrlEncoded
    @POST("https://api.service.example/pay/shop.php")
    Single<BaseResp<ChargeShop>> shop(@Field("limit") int limit, @Field("offset") int offset,
                                      @Field("brand") String brandStr);

    // 用户充值记录
    @FormUrlEncoded
    @POST("https://api.service.example/pay/history.php")
    Single<BaseResp<VoidObject>> history(@Field("type") String type);

    // 提现
    @FormUrlEncoded
    @POST("https://api.service.example/pay/withdraw.php")
    Single<BaseResp<VoidObject>> withdraw(@Field("userid") String userid, @Field("type") String type);

    // 充值订单
    @FormUrlEncoded
    @POST("https://api.service.example/pay/order.php")
    Single<BaseResp<Order>> order(@Field("productid") String productid, @Field("paymode") String paymode,
                                  @Field("quantity") int quantity, @Field("cardpwd") String cardpwd,
                                  @Field("cardno") String cardno);

    // 获取我的账户信息
    @FormUrlEncoded
    @POST("https://api.service.example/pay/myaccount.php")
    Single<BaseResp<MyAccount>> myaccount(@Field("type") String type);

    @FormUrlEncoded
    @POST("https://api.service.example/pay/notify.php")
    Single<BaseResp<VoidObject>> notify(@Field("paymode") String paymode, @Field("receiptdata") String receiptdata);

    @FormUrlEncoded
    @POST("https://api.service.example/pay/quicklist.php")
    Single<BaseResp<QuickListResult>> quickList(@Field("brand") String brand, @Field("action") String action,
                                                @Field("scene") String scene);

    /**
     * The captured request headers, response headers and body each travel as a single string form
     * field, so the caller must serialize them before making the call.
     */
    @FormUrlEncoded
    @POST("https://api.service.example/pay/web_order/prepay_request.php")
    Single<BaseResp<PrePayResult>> prePay(@Field("request_headers") String request_headers
            , @Field("response_headers") String response_headers
            , @Field("body") String body,
                                          @Field("paymode") String paymode
    );

    /**
     * The payload is typed as Object, so the caller has to inspect the parsed data itself. The _t
     * query value comes from the _r_t argument.
     */
    @GET("https://api.service.example/pay/web_order.php")
    Single<BaseResp<Object>> getPaymentUrl(@Query("paymode") String paymode
            , @Query("productid") String productid
            , @Query("userid") String userid
            , @Query("ua") String ua
            , @Query("url") String url
            , @Query("_t") String _r_t);


    @GET("https://api.service.example/pay/shop/shop_ad.php")
    Single<BaseResp<ChargeAdEntity>> getAdEntity();

    @GET("https://api.service.example/pay/shop/open_goods_v2")
    Single<BaseResp<ChargePopInfo>> getChargePop();

    /**
     * 权贵弹窗
     */
    @GET("https://api.service.example/pay/nobility/index_v2")
    Single<BaseResp<VipBuyNoInfo>> getVipBuyNoInfo();
}
