/*
 * Data binding for the hotel room details item layout: mapBindings collects the root and six
 * id-tagged views into an array, the constructor casts each slot to its view type, and a dirty
 * flag tracks whether a rebind is pending. No variables are bound, so executeBindings() only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixrera.xiaoyu.R;

public class HotelRoomDetailsBinding extends HotelRoomDetailsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is the root layout, so these
        // slots run 1 to 6.
        sViewsWithIds.put(R.id.imgHotel, 1);
        sViewsWithIds.put(R.id.txtHotelName, 2);
        sViewsWithIds.put(R.id.txtSpecial, 3);
        sViewsWithIds.put(R.id.txtPrice, 4);
        sViewsWithIds.put(R.id.txtOriginalPrice, 5);
        sViewsWithIds.put(R.id.btnPreOrder, 6);
    }

    /**
     * -1 leaves the binding pending until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public HotelRoomDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HotelRoomDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that LayoutBinderMapper matched, then setRootTag records this
        // binding on the root view.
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
            // Nonzero marks the binding pending; requestRebind() schedules a rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
