/*
 * Data binding for the search setting bottom sheet: mapBindings fills a ten-slot array with the
 * root and nine id-tagged views, which the constructor casts and passes to its base in the base's
 * argument order. markDirty() at construction requests a rebind, and executeBindings() only clears
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.ixrera.xiaoyu.R;

public class SearchSettingBinding extends SearchSettingBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPrice, 1);
        sViewsWithIds.put(R.id.txtMinPrice, 2);
        sViewsWithIds.put(R.id.txtMaxPrice, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.tvStar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.btnReset, 8);
        // Slots 1 to 9 follow this table, with slot 0 left for the root, giving the array size 10
        // used in the first constructor.
        sViewsWithIds.put(R.id.btnConfirm, 9);
    }

    /**
     * -1 leaves the binding pending until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public SearchSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SearchSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field pairing, for example: 9 (btnConfirm) to confirmButton, 8 (btnReset) to
        // resetButton, 4 to seekBar, 3 (txtMaxPrice) to maxPriceText and 2 (txtMinPrice) to
        // minPriceText.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (View) bindings[7]
            , (RecyclerView) bindings[6]
            , (RangeSeekBar) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the matched layout tag, then setRootTag ties the root view to this binding.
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
            // Nonzero makes hasPendingBindings() true; requestRebind() schedules the rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
