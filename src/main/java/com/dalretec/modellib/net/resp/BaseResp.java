/*
 * Models the server's reply as code, errmsg and data, and offers a transformer that turns a Single
 * of that reply into a Single of just its data, switching threads on the way.
 */
package com.dalretec.modellib.net.resp;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The envelope of every answer: code 0 is success and data its content; otherwise errmsg says why.
 */
public class BaseResp<T> {
    public int code;
    public String errmsg;
    public T data;

    /**
     * Hands on data of a successful answer and fails with errmsg otherwise; the call runs on io and
     * answers on the main thread.
     */
    public static <T> SingleTransformer<BaseResp<T>, T> unwrap() {
        return upstream -> upstream.map(resp -> {
            // Any non-zero code becomes an error whose message is errmsg. For example, code 1
            // reaches BaseRespObserver.onError(String) with that errmsg, and data is dropped.
            if (resp.code != 0) {
                throw new Exception(resp.errmsg);
            }
            return resp.data;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
