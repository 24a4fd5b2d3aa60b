/*
 * Data binding for the room category screen: mapBindings fills a three-slot array with the root,
 * the action bar and the rvRoomCategory list, which the constructor casts and hands to its base.
 * Nothing is bound, so executeBindings() only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class RoomCategoryBinding extends RoomCategoryBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        // The list's id is rvRoomCategory, yet through slot 2 it becomes the base class's
        // recyclerView field.
        sViewsWithIds.put(R.id.rvRoomCategory, 2);
    }

    /**
     * Starts at -1 so the binding reports pending work from construction until executeBindings()
     * first runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public RoomCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RoomCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YMActionBar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            // Sets a nonzero flag so hasPendingBindings() reports pending work, then requestRebind() schedules a rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
