/*
 * Observer base that ignores subscription and completion, so subclasses implement only onNext and
 * onError.
 */
package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class EmptyObserver<T> implements Observer<T>{

    @Override public void onSubscribe(Disposable d) {
    }

    @Override public void onComplete() {
    }
}
