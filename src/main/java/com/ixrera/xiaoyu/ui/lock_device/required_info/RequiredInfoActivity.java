/*
 * Shows the information needed after adding a lock, chosen from the "password" and "phone" strings
 * in the intent's "bundle" extra. The finish button and the back key both close the screen with
 * RESULT_OK, so the caller sees the same result either way.
 */
package com.ixrera.xiaoyu.ui.lock_device.required_info;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;

import java.text.MessageFormat;

/**
 * 添加锁，必要信息显示
 */

public class RequiredInfoActivity extends BaseActivity {
    @BindView(R.id.tv_warm)
    TextView mTvWarm;
    @BindView(R.id.btn_accomplish)
    Button mBtnAccomplish;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_password)
    TextView mTvPassword;
    @BindView(R.id.tv_title_head)
    TextView mTvTitleHead;
    @BindView(R.id.tv_title_foot)
    TextView mTvTitleFoot;

    @Override
    protected int setContentView() {
        return R.layout.layout_required_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.tip, null);
        // Turns off the swipe gesture, so the refresh layout here only wraps the content and
        // cannot start a refresh.
        mRefreshLayout.setEnabled(false);
        Intent intent = getIntent();
        // With no extras, or no "bundle" extra, the text views keep their layout defaults.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                String password = bundle.getString("password");
                String phone = bundle.getString("phone");

                // Three cases: both values empty shows a wait-for-sync message; only a phone
                // number shows that number, swaps the head text and hides the foot text; otherwise
                // the password is shown with a trailing '#', e.g. "1234" becomes "1234#".
                if (StringUtil.isNullOrEmpty(password) && StringUtil.isNullOrEmpty(phone)) {
                    mTvPassword.setText(getResources().getString(R.string.please_wait_for_fingerprint_info_syn));
                } else if (StringUtil.isNullOrEmpty(password) && StringUtil.isNotEmpty(phone)) {
                    mTvPassword.setText(phone);
                    mTvTitleHead.setText(getResources().getString(R.string.password_has_been_sent_to_the_phone));
                    mTvTitleFoot.setVisibility(View.GONE);
                } else {
                    mTvPassword.setText(MessageFormat.format("{0}#", password));
                }
            }
        }
        mBtnAccomplish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                RequiredInfoActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets RESULT_OK before finishing so leaving by back matches tapping the finish button;
        // the event is still passed to the default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.setResult(RESULT_OK);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
