/*
 * Subclasses hand each subscription to addDisposable, and dispose cancels all of them at once
 * through one CompositeDisposable.
 */
package com.ixrera.xiaoyu.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscriptions of a presenter's requests so they can be cancelled together when the
 * view goes away (the presenter contract itself is ImpBasePresenter).
 */
public class BasePresenter {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels every request added so far; the presenter can still take new ones afterwards.
     */
    public void dispose() {
        // clear, unlike dispose on the container, leaves it open, so disposables added later are
        // kept instead of being disposed right away.
        mCompositeDisposable.clear();
    }
}
