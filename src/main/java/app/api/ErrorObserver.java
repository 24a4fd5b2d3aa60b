package app.api;

import app.base.SessionView;

import com.ixrera.xiaoyu.R;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Subclasses supply onNext. Errors print their stack trace and, when a view is set, hide the
 * loading indicator and show the generic request-error message.
 */
abstract public class ErrorObserver<T> implements Observer<T> {
    /**
     * Private, so that inside an anonymous subclass the name "view" is the enclosing presenter's
     * typed view rather than this SessionView.
     */
    private SessionView view;

    public ErrorObserver(SessionView view) {
        this.view = view;
    }

    /**
     * The Disposable is not kept, so this class cannot cancel the subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null)
            e.printStackTrace();
        if (view != null) {
            view.hideLoading();
            view.showMessageRes(R.string.request_error);
        }
    }

    @Override
    public void onComplete() {

    }
}
