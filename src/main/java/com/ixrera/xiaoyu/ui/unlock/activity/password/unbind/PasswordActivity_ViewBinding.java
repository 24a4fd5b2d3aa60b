/*
 * Finds PasswordActivity's views inside a given source view, assigns them to the activity's fields
 * and routes taps on both rows to its onClick. The constructor does all the binding. unbind
 * reverses it by nulling the fields and removing the click listeners, and it can run only once.
 * The two View fields keep the clickable rows so their listeners can still be removed after the
 * target's fields are cleared.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.password.unbind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    private View view2131296819;
    private View view2131296800;

    @UiThread
    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_set_password, "field 'llSetPassword' and method 'onClick'");
        target.llSetPassword = Utils.castView(view, R.id.ll_set_password, "field 'llSetPassword'", LinearLayout.class);
        view2131296819 = view;
        // Taps pass through DebouncingOnClickListener, which drops rapid repeats, before reaching
        // the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_open_record, "field 'llOpenRecord' and method 'onClick'");
        target.llOpenRecord = Utils.castView(view, R.id.ll_open_record, "field 'llOpenRecord'", LinearLayout.class);
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list and refresh layout are typed lookups with no listener, so unbind only has to
        // null them.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSetPassword = null;
        target.llOpenRecord = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;

        // Listeners are removed through the saved views, because the target's fields were already
        // nulled above.
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
    }
}
