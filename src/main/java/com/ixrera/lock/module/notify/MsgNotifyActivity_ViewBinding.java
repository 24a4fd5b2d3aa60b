/*
 * Connects MsgNotifyActivity to its inflated views. The constructor looks up each required view by
 * id, stores it in the activity's fields, and gives the four type buttons click listeners that
 * forward to onTypeClick. Each button is also kept in a field of this class so that unbind can
 * detach its listener later. unbind must run after the constructor and only once, since a second
 * call throws because target has already been cleared.
 */
package com.ixrera.lock.module.notify;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class MsgNotifyActivity_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    public MsgNotifyActivity target;

    /**
     * Kept for unbind, because the activity's own view fields are nulled before the listeners are
     * removed.
     */
    public View viewTxtAllInfo;
    public View viewTxtFocusInfo;
    public View viewTxtAlarmInfo;
    public View viewTxtOperateInfo;

    public MsgNotifyActivity_ViewBinding(final MsgNotifyActivity target, View source)
    {
        this.target = target;

        View view;
        // The lookup fails if the id is missing or the view is not of the given class; the string
        // names the field in that error.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        view = Utils.findRequiredView(source, R.id.txtAllInfo, "field 'txtAllInfo' and method 'onTypeClick'");
        target.txtAllInfo = Utils.castView(view, R.id.txtAllInfo, "field 'txtAllInfo'", TextView.class);
        viewTxtAllInfo = view;
        // The debouncing listener guards onTypeClick against rapid repeated taps, so one burst of
        // taps does not start several requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTypeClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFocusInfo, "field 'txtFocusInfo' and method 'onTypeClick'");
        target.txtFocusInfo = Utils.castView(view, R.id.txtFocusInfo, "field 'txtFocusInfo'", TextView.class);
        viewTxtFocusInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTypeClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtAlarmInfo, "field 'txtAlarmInfo' and method 'onTypeClick'");
        target.txtAlarmInfo = Utils.castView(view, R.id.txtAlarmInfo, "field 'txtAlarmInfo'", TextView.class);
        viewTxtAlarmInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTypeClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtOperateInfo, "field 'txtOperateInfo' and method 'onTypeClick'");
        target.txtOperateInfo = Utils.castView(view, R.id.txtOperateInfo, "field 'txtOperateInfo'", TextView.class);
        viewTxtOperateInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTypeClick(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        final MsgNotifyActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        // Nulling the activity's view fields drops its references to the released views.
        target.actionBar = null;
        target.txtAllInfo = null;
        target.txtFocusInfo = null;
        target.txtAlarmInfo = null;
        target.txtOperateInfo = null;
        target.recyclerView = null;

        // Removing the listeners stops a late click from reaching onTypeClick on an unbound
        // activity.
        viewTxtAllInfo.setOnClickListener(null);
        viewTxtAllInfo = null;
        viewTxtFocusInfo.setOnClickListener(null);
        viewTxtFocusInfo = null;
        viewTxtAlarmInfo.setOnClickListener(null);
        viewTxtAlarmInfo = null;
        viewTxtOperateInfo.setOnClickListener(null);
        viewTxtOperateInfo = null;
    }
}
