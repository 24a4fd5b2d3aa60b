/*
 * Base for one request. It holds a params map that starts empty, the observer that receives the
 * reply, and the AutoDispose converter that ties the subscription to a lifecycle; subclasses
 * implement execute.
 */
package app.net;

import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 抽象rx2.x请求基类.
 */
@SuppressWarnings("ALL")
public abstract class RequestHolder<T> {
    public Map<String, String> params;
    public AutoDisposeConverter<T> scope;
    public Observer<T> observer;

    public RequestHolder(Observer<T> observer, AutoDisposeConverter<T> scope) {
        this.observer = observer;
        this.scope = scope;
        params = new HashMap<>();
    }

    /**
     * Sends the request through RetrofitClient; the observer gets the reply.
     */
    public abstract void execute();
}
