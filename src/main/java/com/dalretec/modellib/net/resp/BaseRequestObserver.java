/*
 * Turns the item and error callbacks of a Reactive Streams subscriber into two hooks a subclass
 * may override: onSafeNext for each item, and onError(String), which by default only logs a
 * warning.
 */
package com.dalretec.modellib.net.resp;

import android.util.Log;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber of a request: each item goes to onSafeNext, a failure to onError(String) with its
 * message.
 */
public class BaseRequestObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSafeNext(t);
    }

    public void onSafeNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is passed on, and getMessage can be null for an exception created
        // without one.
        onError(e.getMessage());
    }

    public void onError(String msg) {
        Log.w("BaseRequestObserver", "request failed: " + msg);
    }

    @Override
    public void onComplete() {
    }
}
