/*
 * Connects UnlockPeopleResetActivity to its layout. The constructor looks up refresh_layout into
 * mRefreshLayout and attaches Butterknife debouncing click listeners to ll_fingerprint and
 * ll_certificate, and both listeners forward to the activity's onClick. unbind clears the field
 * and detaches both listeners.
 */
package com.ixrera.xiaoyu.ui.unlock.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UnlockPeopleResetActivity_ViewBinding implements Unbinder {
    private UnlockPeopleResetActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296775;
    private View view2131296756;

    @UiThread
    public UnlockPeopleResetActivity_ViewBinding(final UnlockPeopleResetActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the view is missing from source, and the message names
        // the field or method that needed it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_fingerprint, "method 'onClick'");
        view2131296775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_certificate, "method 'onClick'");
        view2131296756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnlockPeopleResetActivity target = this.target;
        // A second call to unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;

        view2131296775.setOnClickListener(null);
        view2131296775 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}
