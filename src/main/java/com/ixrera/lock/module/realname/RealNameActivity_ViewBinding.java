/*
 * Binds the real-name screen's views to the activity's fields. Taps on the head image go to
 * toIDPhotoInterface and taps on the submit button go to onSubmitEvent. The constructor requires
 * every view to exist in the root, keeps the two clickable views for unbinding, and wraps each
 * click in a debouncing listener. unbind nulls every field, detaches both listeners and may run
 * only once.
 */
package com.ixrera.lock.module.realname;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class RealNameActivity_ViewBinding implements Unbinder {
    public RealNameActivity target;

    /**
     * Holds the clicked view itself, apart from the activity's imgHeadView field, which unbind
     * clears first.
     */
    public View imgHeadView;
    public View btnSubmitView;

    public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.cardNoView = Utils.findRequiredViewAsType(source, R.id.cardNoView, "field 'cardNoView'", InputValueView.class);
        target.cardNameView = Utils.findRequiredViewAsType(source, R.id.cardNameView, "field 'cardNameView'", InputValueView.class);
        View __view__;
        // Looked up once as a plain View, then cast for the field and kept so its listener can be
        // removed later.
        __view__ = Utils.findRequiredView(source, R.id.imgHeadView, "field 'imgHeadView' and method 'toIDPhotoInterface'");
        target.imgHeadView = Utils.castView(__view__, R.id.imgHeadView, "field 'imgHeadView'", ImageView.class);
        imgHeadView = __view__;
        // The debouncing listener drops a click that follows too closely on another, so one quick
        // double tap does not open the capture screen twice.
        __view__.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toIDPhotoInterface();
            }
        });
        __view__ = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitEvent'");
        target.btnSubmit = Utils.castView(__view__, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = __view__;
        __view__.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitEvent();
            }
        });
    }

    @Override
    public void unbind() {
        RealNameActivity target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.cardNoView = null;
        target.cardNameView = null;
        target.imgHeadView = null;
        target.btnSubmit = null;

        // Listeners are removed through the held views, because the activity's fields were already
        // nulled above.
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
