/*
 * Base RxJava observer for API calls: subscribing and completion do nothing, onNext is left to
 * subclasses, and any error is printed and then reported through the given view as a hidden
 * loading indicator plus an error message.
 */
package com.app.lock.api.subscriber;

import app.base.SessionView;

import com.ixrera.xiaoyu.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subclasses supply onNext. An error hides the view's loading indicator and shows the generic
 * request-error message. The view is private, so inside an anonymous subclass the name "view"
 * still means the enclosing presenter's view.
 */
public abstract class ApiObserver<T> implements Observer<T> {
    private final SessionView view;

    public ApiObserver(SessionView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null)
            e.printStackTrace();
        // A null view is allowed; the error is then only printed.
        if (view != null) {
            view.hideLoading();
            view.showMessageRes(R.string.request_error);
        }
    }

    @Override
    public void onComplete() {

    }
}
