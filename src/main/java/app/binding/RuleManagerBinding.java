/*
 * Data binding for the rule manager screen: the root, action bar and rvRuleList list are mapped
 * into a three-slot array and handed to the base as actionBar and recyclerView. Construction ends
 * with markDirty(), so a rebind is requested at once; executeBindings() just zeroes the flag
 * because no variables are declared.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class RuleManagerBinding extends RuleManagerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        // Slot numbers follow this table; slot 0 is kept for the root, which is why the count
        // passed to mapBindings is 3.
        sViewsWithIds.put(R.id.rvRuleList, 2);
    }

    /**
     * -1 marks the binding pending until the first executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public RuleManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RuleManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YMActionBar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The root is cast to ConstraintLayout and its layout tag cleared, then setRootTag links
        // the root view back to this binding.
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
            // Marks the binding dirty, then requestRebind() requests a rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
