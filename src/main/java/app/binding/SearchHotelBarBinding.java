/*
 * Data binding for the hotel search bar layout: mapBindings collects the root and eight id-tagged
 * views into a nine-slot array, and the constructor casts each slot to the view type its base
 * constructor expects. markDirty() at construction sets the dirty flag and executeBindings(),
 * which binds no variables, clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixrera.xiaoyu.R;

public class SearchHotelBarBinding extends SearchHotelBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.txtCity, 2);
        sViewsWithIds.put(R.id.txtSpiltLine, 3);
        sViewsWithIds.put(R.id.txtComeIn, 4);
        sViewsWithIds.put(R.id.txtComeOut, 5);
        sViewsWithIds.put(R.id.searchValueView, 6);
        sViewsWithIds.put(R.id.editSearch, 7);
        sViewsWithIds.put(R.id.btnSearch, 8);
    }

    /**
     * -1 keeps the binding pending until the first executeBindings().
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public SearchHotelBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root in slot 0 plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SearchHotelBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 8 (btnSearch)
        // becomes searchButton, slot 7 (editSearch) searchEditText, slot 1 (imgBack) backImage,
        // and slot 3 (txtSpiltLine) is passed last.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (EditText) bindings[7]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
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
            // Marks the binding dirty; requestRebind() requests the rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
