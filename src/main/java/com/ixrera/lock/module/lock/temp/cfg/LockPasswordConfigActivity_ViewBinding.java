/*
 * Connects LockPasswordConfigActivity to its layout. The constructor finds each view in the source
 * view, stores it in the activity's public field, and routes clicks on the two time fields and the
 * finish button, plus check changes on both radios, to the activity's handler methods. The views
 * that carry listeners are also kept here so that unbind can detach them. unbind clears the
 * activity's fields and those listeners, and it may run only once per binding.
 */
package com.ixrera.lock.module.lock.temp.cfg;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.lock.widget.SwitchView;
import com.ixrera.xiaoyu.R;

public class LockPasswordConfigActivity_ViewBinding implements Unbinder {

    /**
     * target becomes null after unbind, which marks the binding as cleared.
     */
    public LockPasswordConfigActivity target;
    /**
     * These hold only the views given listeners, so unbind can remove the listeners without
     * another lookup.
     */
    public View startTimeView;
    public View endTimeView;
    public View btnFinishView;
    public View radioHandInputView;
    public View radioPhoneReceiverView;

    public LockPasswordConfigActivity_ViewBinding(final LockPasswordConfigActivity target, View source) {

        this.target = target;
        // The text argument names the field and method in the error raised when a required view is
        // absent from the layout.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        View view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onStartTimeEvent'");
        target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", InputValueView.class);
        startTimeView = view;

        // The container's click listener is debounced, so rapid repeat taps do not open several
        // date pickers. The activity separately listens on the inner edit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartTimeEvent();
            }
        });

        View end = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onEndTimeEvent'");
        target.endTime = Utils.castView(end, R.id.endTime, "field 'endTime'", InputValueView.class);
        endTimeView = end;
        end.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndTimeEvent();
            }
        });

        target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.mobilePhone, "field 'mobilePhone'", InputValueView.class);
        target.openDoorNum = Utils.findRequiredViewAsType(source, R.id.openDoorNum, "field 'openDoorNum'", InputValueView.class);
        target.switchFocus = Utils.findRequiredViewAsType(source, R.id.switchFocus, "field 'switchFocus'", SwitchView.class);

        View finish = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onFinishEvent'");
        target.btnFinish = Utils.castView(finish, R.id.btnFinish, "field 'btnFinish'", Button.class);
        btnFinishView = finish;
        finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishEvent();
            }
        });

        // A CompoundButton holds a single check listener, so setting one here replaces any earlier
        // listener. Both radios route to the same handler, which tells them apart by id.
        View radInput = Utils.findRequiredView(source, R.id.radioHandInput, "field 'radioHandInput' and method 'onPasswordOptionEvent'");
        target.radioHandInput = Utils.castView(radInput, R.id.radioHandInput, "field 'radioHandInput'", RadioButton.class);
        radioHandInputView = radInput;
        ((CompoundButton) radInput).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onPasswordOptionEvent(buttonView, isChecked);
            }
        });

        View radPhone = Utils.findRequiredView(source, R.id.radioPhoneReceiver, "field 'radioPhoneReceiver' and method 'onPasswordOptionEvent'");
        target.radioPhoneReceiver = Utils.castView(radPhone, R.id.radioPhoneReceiver, "field 'radioPhoneReceiver'", RadioButton.class);
        radioPhoneReceiverView = radPhone;
        ((CompoundButton) radPhone).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onPasswordOptionEvent(buttonView, isChecked);
            }
        });
        // These views only need field assignment because they have no bound handlers.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        target.editRecordPass = Utils.findRequiredViewAsType(source, R.id.editRecordPass, "field 'editRecordPass'", EditText.class);
        target.editReRecordPass = Utils.findRequiredViewAsType(source, R.id.editReRecordPass, "field 'editReRecordPass'", EditText.class);
        target.txtPhoneHint = Utils.findRequiredViewAsType(source, R.id.txtPhoneHint, "field 'txtPhoneHint'", TextView.class);
        target.txtRecordPassHint = Utils.findRequiredViewAsType(source, R.id.txtRecordPassHint, "field 'txtRecordPassHint'", TextView.class);
        target.tvPhoneHint2 = Utils.findRequiredViewAsType(source, R.id.tvPhoneHint2, "field 'tvPhoneHint2'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", InputValueView.class);
    }

    /**
     * A second call throws, because target was already set to null by the first.
     */
    @Override
    public void unbind() {

        // The local copy lets target be cleared first while the activity's fields are still being
        // nulled.
        LockPasswordConfigActivity targetCpy = target;
        if (targetCpy == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        targetCpy.actionBar = null;
        targetCpy.startTime = null;
        targetCpy.endTime = null;
        targetCpy.mobilePhone = null;
        targetCpy.openDoorNum = null;
        targetCpy.switchFocus = null;
        targetCpy.btnFinish = null;
        targetCpy.radioHandInput = null;
        targetCpy.radioPhoneReceiver = null;
        targetCpy.editPhone = null;
        targetCpy.editRecordPass = null;
        targetCpy.editReRecordPass = null;
        targetCpy.txtPhoneHint = null;
        targetCpy.txtRecordPassHint = null;
        targetCpy.tvPhoneHint2 = null;
        targetCpy.description = null;

        // Detaching the listeners stops late clicks from reaching an activity whose fields are now
        // null.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        btnFinishView.setOnClickListener(null);
        // Check listeners are removed through the same cast that was used to install them.
        btnFinishView = null;

        ((CompoundButton) radioHandInputView).setOnCheckedChangeListener(null);
        radioHandInputView = null;
        ((CompoundButton) radioPhoneReceiverView).setOnCheckedChangeListener(null);
        radioPhoneReceiverView = null;
    }
}
