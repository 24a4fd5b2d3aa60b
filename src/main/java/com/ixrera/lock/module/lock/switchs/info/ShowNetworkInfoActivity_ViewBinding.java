package com.ixrera.lock.module.lock.switchs.info;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

/**
 * Binds views by id and wires the debounced click on layoutNetworkInfo to onQueryClick.
 */
public class ShowNetworkInfoActivity_ViewBinding implements Unbinder {
    public ShowNetworkInfoActivity target;

    public View layoutNetworkInfoView;

    public ShowNetworkInfoActivity_ViewBinding(final ShowNetworkInfoActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", ConstraintLayout.class);
        target.iccidView = Utils.findRequiredViewAsType(source, R.id.iccidView, "field 'iccidView'", ShowMValueView.class);
        target.providerView = Utils.findRequiredViewAsType(source, R.id.providerView, "field 'providerView'", ShowMValueView.class);
        target.rsrpView = Utils.findRequiredViewAsType(source, R.id.rsrpView, "field 'rsrpView'", ShowMValueView.class);
        target.snrView = Utils.findRequiredViewAsType(source, R.id.snrView, "field 'snrView'", ShowMValueView.class);
        target.scqView = Utils.findRequiredViewAsType(source, R.id.scqView, "field 'scqView'", ShowMValueView.class);
        target.updateTimeView = Utils.findRequiredViewAsType(source, R.id.updateTimeView, "field 'updateTimeView'", ShowMValueView.class);
        target.layoutHistoricalInfo = Utils.findRequiredViewAsType(source, R.id.layoutHistoricalInfo, "field 'layoutHistoricalInfo'", LinearLayout.class);
        // This view is looked up without a type check first, because it serves as both a field and
        // a click target. castView then checks it is a FunctionView.
        view = Utils.findRequiredView(source, R.id.layoutNetworkInfo, "field 'layoutNetworkInfo' and method 'onQueryClick'");
        target.layoutNetworkInfo = Utils.castView(view, R.id.layoutNetworkInfo, "field 'layoutNetworkInfo'", FunctionView.class);
        layoutNetworkInfoView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap starts at most one query
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQueryClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShowNetworkInfoActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.layoutEmpty = null;
        target.iccidView = null;
        target.providerView = null;
        target.rsrpView = null;
        target.snrView = null;
        target.scqView = null;
        target.updateTimeView = null;
        target.layoutHistoricalInfo = null;
        target.layoutNetworkInfo = null;

        // The listener is removed so the anonymous class stops holding a reference to the
        // activity.
        layoutNetworkInfoView.setOnClickListener(null);
        layoutNetworkInfoView = null;
    }
}
