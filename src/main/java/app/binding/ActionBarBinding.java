/*
 * Abstract data-binding base for action-bar-only layouts; its constructor passes component, root
 * and field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixrera.lock.base.YMActionBar;

public abstract class ActionBarBinding extends ViewDataBinding {

    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YMActionBar actionBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
