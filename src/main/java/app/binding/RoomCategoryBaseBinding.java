/*
 * Abstract data-binding base for a layout with an action bar above a list; the constructor passes
 * component, root and field count to ViewDataBinding and keeps both views as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.lock.base.YMActionBar;

public abstract class RoomCategoryBaseBinding extends ViewDataBinding {
    public final YMActionBar actionBar;

    public final RecyclerView recyclerView;

    public RoomCategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YMActionBar actionBar
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }
}
