/*
 * Confirms that house data was submitted and offers a link to its audit progress. The house id is
 * read from the "bundle" extra in init and passed on the same way to OperationLogActivity.
 * Returning from that screen closes this one with RESULT_OK.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_confirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.ui.house_source_release.operation_log.OperationLogActivity;

/**
 * 确定发布页面
 */
public class ReleaseConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_check_in_progress_audit)
    TextView mTvCheckInProgressAudit;
    /**
     * Stays 0 when the intent, the bundle or the key is missing, and is then passed on as 0.
     */
    private int mHouseId;
    private int toCode = 1;

    @Override
    protected int setContentView() {
        return R.layout.activity_release_confirm;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleAndBack(R.string.data_to_commit);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mHouseId = bundle.getInt("houseId");
            }
        }
        mTvCheckInProgressAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OperationLogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("houseId", mHouseId);
                intent.putExtra("bundle", bundle);
                // toCode (1) ties this launch to the check in onActivityResult.
                startActivityForResult(intent, toCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the audit log screen, including a cancel, closes this screen and reports
        // RESULT_OK to whichever screen opened it.
        if (toCode == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
