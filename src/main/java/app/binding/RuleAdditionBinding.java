/*
 * Data binding for the rule addition screen, whose only id-mapped view is the action bar:
 * mapBindings fills a two-slot array, slot 0 the root ConstraintLayout and slot 1 the action bar.
 * The dirty flag starts at -1, markDirty() sets it to 1 and requests a rebind, and
 * executeBindings() resets it to 0 without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class RuleAdditionBinding extends ActionBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
    }

    /**
     * Nonzero means a rebind is pending; -1 covers the time before the first executeBindings().
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public RuleAdditionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the action bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RuleAdditionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YMActionBar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // Any nonzero value makes hasPendingBindings() return true until executeBindings() clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
