/*
 * Result screen that shows a status image, optional text and a title, all taken from the launching
 * intent, and closes with RESULT_OK whichever way the user leaves. Every value comes from the
 * "bundle" extra: title and src are resource IDs, and content is text.
 */
package com.ixrera.xiaoyu.ui.user.status;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.utils.GlideApp;

/**
 * 操作状态展示
 */
public class OperationStatusActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.btn_accomplish)
    TextView mBtnAccomplish;

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the intent or its bundle, init stops here, so the title, the image and the
        // finish button's listener are never set.
        if (intent == null) return;
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null) return;
        int title = bundle.getInt("title");
        final int src = bundle.getInt("src");
        final String content = bundle.getString("content");
        setTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Empty or missing content leaves the layout's own text in place.
        if (StringUtil.isNotEmpty(content)) {
            mTvStatus.setText(content);
        }
        // The drawable is loaded with no disk or memory caching, and add_success is shown while it
        // loads and if it fails.
        GlideApp.with(mContext)
                .load(getResources().getDrawable(src))
                .error(R.mipmap.add_success)
                .placeholder(R.mipmap.add_success)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mIvStatus);
        mBtnAccomplish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                OperationStatusActivity.this.finish();
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_operation_status;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press also reports RESULT_OK before finishing, the same as the title listener and
        // the finish button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.setResult(RESULT_OK);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
