/*
 * Lets callers handle a Single with onSuccess and a plain-text onError. onSubscribe keeps no
 * Disposable, so the call cannot be cancelled through this observer.
 */
package com.dalretec.modellib.net.resp;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a single answer: its value goes to onSuccess, a failure to onError(String).
 */
public abstract class BaseRespObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage());
    }

    public abstract void onError(String msg);
}
