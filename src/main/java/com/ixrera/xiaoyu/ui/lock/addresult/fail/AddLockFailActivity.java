/*
 * Shows why adding a lock failed, and reports result 19 to the caller when the user leaves through
 * the title bar or the back button. The message code comes from the nested "bundle" extra. Code 19
 * shows the generic add-failed text, and any other code is turned into text by
 * CommonUtils.messageInfo.
 */
package com.ixrera.xiaoyu.ui.lock.addresult.fail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralbedex.sharedata.Home;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;

public class AddLockFailActivity extends BaseActivity {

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
                Home.parse(bundle.getString("home"));
                // If no code is passed, msg stays 0 and takes the messageInfo branch.
                msg = bundle.getInt("msg");
            }
        }

        TextView tvFail = (TextView) findViewById(R.id.tv_add_state);
        if (19 == msg) {
            tvFail.setText(getResources().getString(R.string.add_fail));
        } else {
            // When messageInfo gives an empty text, the layout's default text stays.
            if (StringUtil.isNotEmpty(CommonUtils.messageInfo(mContext, msg))) {
                tvFail.setText(CommonUtils.messageInfo(mContext, msg));
            }
        }

        setTitle(R.string.add_fail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ConfirmAddLockActivity forwards result 19 to its own caller as the failure
                // outcome.
                setResult(19, intent);
                finish();
            }
        });
        Button mBtnBack = (Button) findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(19, intent);
                finish();
            }
        });
    }
}
