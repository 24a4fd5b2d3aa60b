package com.ixrera.frame.base.mvp;

import a.o.j;

import c.r.a.e_2;
import c.r.a.f_2;
import c.r.a.r.c.b_2;
import app.ui.lifecycle.PresenterLifecycle;

/**
 * Presenter that holds its lifecycle owner between onCreate and onDestroy so streams can be bound
 * to it.
 */
public abstract class BasePresenter implements PresenterLifecycle {
    public j lifecycleOwner;

    // Ties a stream to the owner's lifecycle so it is disposed on ON_DESTROY
    public <T> f_2<T> clearSession() {
        // Calling this before an owner is set, or after onDestroy cleared it, throws.
        if (lifecycleOwner == null) {
            throw new NullPointerException("LifecycleOwner = null");
        }
        b_2 provider = b_2.a(lifecycleOwner, a.o.f_2.a_2.ON_DESTROY);
        return e_2.a(provider);
    }

    @Override
    public void onCreate(j owner) {
        this.lifecycleOwner = owner;
    }

    @Override
    public void onDestroy(j owner) {
        // Cleared so the presenter stops holding the destroyed owner; clearSession throws after
        // this.
        lifecycleOwner = null;
    }

    public void setLifecycleOwner(j lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

}
