/*
 * Seeds the inherited params map with three session values before subclasses add their own:
 * deviceid from the user name, sessionId, and userid from the user phone.
 */
package app.api;

import app.base.SessionView;

import app.net.RequestHolder;

import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.Observer;

public abstract class ParamsRequest<T> extends RequestHolder<T> {


    public ParamsRequest(SessionView session, Observer<T> observer, AutoDisposeConverter<T> factory) {
        super(observer, factory);
        this.params.put("deviceid", session.getUserName());
        this.params.put("sessionId", session.getSessionId());
        this.params.put("userid", session.getUserPhone());
    }

}
