package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.model.MyAccount;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.PayApi;
import com.dalretec.modellib.net.resp.BaseResp;

import io.reactivex.Single;

/**
 * Account and payment requests.
 */
public class PayBiz {

    public static Single<MyAccount> myaccountFromNet() {
        return ApiGenerator.createApi(PayApi.class).myaccount("1").compose(BaseResp.<MyAccount>unwrap());
    }
}
