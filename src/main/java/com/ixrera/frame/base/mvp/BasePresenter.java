/*
 * Keeps the lifecycle owner a presenter is bound to and turns it into an AutoDispose converter, so
 * Rx streams routed through clearSession end on ON_DESTROY. The owner is set by setLifecycleOwner
 * or by the onCreate callback and cleared in onDestroy. Calling clearSession before either setter
 * has run, or after destroy, throws.
 */
package com.ixrera.frame.base.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import app.ui.lifecycle.PresenterLifecycle;

public abstract class BasePresenter implements PresenterLifecycle {
    public LifecycleOwner lifecycleOwner;

    // Ties a stream to the owner's lifecycle so it is disposed on ON_DESTROY
    public <T> AutoDisposeConverter<T> clearSession() {
        if (lifecycleOwner == null) {
            throw new NullPointerException("LifecycleOwner = null");
        }
        AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(lifecycleOwner, androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        return AutoDispose.autoDisposable(provider);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        lifecycleOwner = null;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

}
