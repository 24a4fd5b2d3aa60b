/*
 * Butter Knife binding for HousePictureActivity. The constructor finds the required views in the
 * given root, assigns them to the activity's fields and wires the finish button to
 * onSaveSortPicture. unbind reverses all of this and may run only once.
 */
package com.ixrera.lock.module.house.picture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Binds the action bar and picture grid and routes the finish click to onSaveSortPicture.
 */
public class HousePictureActivity_ViewBinding implements Unbinder {
    public HousePictureActivity target;

    /**
     * Kept so unbind can detach the click listener from it.
     */
    public View btnFinishView;

    public HousePictureActivity_ViewBinding(final HousePictureActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout, and the quoted text
        // names the field in that error.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onSaveSortPicture'");
        btnFinishView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not send the order
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveSortPicture();
            }
        });
    }

    @Override
    public void unbind() {
        HousePictureActivity target = this.target;
        // A second unbind throws here, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.recyclerView = null;

        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
