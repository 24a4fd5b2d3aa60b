/*
 * Only forwards to RxUtils.ioToMain, typed for any T so it fits Observable.compose.
 */
package com.ixrera.xiaoyu.base;

import app.util.RxUtils;

import io.reactivex.ObservableTransformer;

/**
 * Requests subscribe on the IO scheduler and deliver on the main thread (app.util.RxUtils).
 */
public class RxSchedulerHelper {

    public static <T> ObservableTransformer<T, T> ioMain() {
        return RxUtils.ioToMain();
    }
}
