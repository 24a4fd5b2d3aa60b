/*
 * Shows why adding a lock failed, then returns to the caller with result code 19. init reads an
 * int code from the "bundle" extra and picks a message for it. The title back button, the
 * on-screen back button and the hardware back key all set that same result before finishing.
 */
package com.ixrera.xiaoyu.ui.lock_device.add_fail;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;

public class AddLockFailActivity extends BaseActivity {

    /**
     * Code from the "bundle" extra's "msg" key; stays 0 when there is no bundle or no key.
     */
    private int msg;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_lock_fail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                msg = bundle.getInt("msg");
            }
        }
        TextView tvResult = (TextView) findViewById(R.id.tv_add_state);
        // Codes 19 and 22 get fixed strings. Any other code, including 0, is looked up through
        // CommonUtils.messageInfo, and the layout's default text stays when that lookup is empty.
        if (19 == msg) {
            tvResult.setText(getResources().getString(R.string.add_fail));
        } else if (22 == msg) {
            tvResult.setText(getResources().getString(R.string.lock_or_serial_error));
        } else {
            if (StringUtil.isNotEmpty(CommonUtils.messageInfo(mContext, msg))) {
                tvResult.setText(CommonUtils.messageInfo(mContext, msg));
            }
        }

        setTitle(R.string.add_fail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(19);
                finish();
            }
        });
        Button btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(19);
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(19);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
