/*
 * Two RxJava 2 building blocks. One is a transformer that runs upstream work on the io scheduler
 * and delivers results on the Android main thread. The other is an AutoDispose converter tied to a
 * LifecycleOwner, the kind RetrofitClient.execute and RequestHolder take as scope.
 */
package app.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *
 *描述 ：Rx
 *
 **/
@SuppressWarnings("ALL")
public class RxUtils {

    // 泛型转换的快捷活方式
    public static <T> ObservableTransformer<T, T> ioToMain() {

        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {

                // subscribeOn sets where subscription and upstream emission happen, whatever its
                // position in the chain; observeOn moves only the steps after it.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    // 绑定生命周期，在 ON_DESTROY 时自动解除订阅
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY));
    }
}
