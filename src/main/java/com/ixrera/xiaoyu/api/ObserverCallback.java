/*
 * Gives RxJava observers empty onSubscribe and onComplete, so subclasses implement only onNext and
 * onError; the Disposable passed in is not kept.
 */
package com.ixrera.xiaoyu.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava订阅Callback基层
 */
public abstract class ObserverCallback<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}
