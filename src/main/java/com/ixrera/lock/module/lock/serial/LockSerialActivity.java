/*
 * Collects a lock serial number and forwards it to the house step. initView prefills the field
 * from the "serial" extra. The next button checks the field, passes the serial on under
 * HouseActivity.SERIAL_EXTRA, and closes this screen.
 */
package com.ixrera.lock.module.lock.serial;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.house.HouseActivity;
import com.ixrera.xiaoyu.R;

/**
 * Step after the lock scanner: shows the scanned serial number, or lets it be typed when the user
 * chose manual entry, and goes on to pick the house for the lock.
 */
public class LockSerialActivity extends YMBaseActivity {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    /**
     * Holds the only data this screen owns. onNextStep reads it back at click time, so an edited
     * prefill is what gets sent.
     */
    @BindView(R.id.editSerial)
    public EditText editSerial;
    @BindView(R.id.btnNext)
    public Button btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_serial;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: the serial is only handed on to the house step.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.lock_serial_no, backClickListener);
        loadSerial();
    }

    /**
     * The scanner passes "serial" only for a scanned code; without it the field stays empty for
     * typing.
     */
    public void loadSerial() {
        // A missing intent leaves the field empty for typing; this screen does not close the way
        // the other lock screens do.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String serial = intent.getStringExtra("serial");
        if (!TextUtils.isEmpty(serial)) {
            editSerial.setText(serial);
            // Puts the cursor after the prefilled text so further typing appends. Example: "AB12"
            // places the cursor at index 4.
            editSerial.setSelection(serial.length());
        }
    }

    @OnClick(R.id.btnNext)
    public void onNextStep() {
        // The text is trimmed, so a serial of only spaces counts as empty and shows the not-null
        // message, while " AB12 " is sent as "AB12".
        String serial = editSerial.getText().toString().trim();
        if (TextUtils.isEmpty(serial)) {
            showMessageRes(R.string.door_lock_serial_number_is_not_null);
            return;
        }
        Intent intent = new Intent(this, HouseActivity.class);
        intent.putExtra(HouseActivity.SERIAL_EXTRA, serial);
        startActivity(intent);
        // Backing out of the house step returns to where the scan was started, not to this form.
        finish();
    }
}
