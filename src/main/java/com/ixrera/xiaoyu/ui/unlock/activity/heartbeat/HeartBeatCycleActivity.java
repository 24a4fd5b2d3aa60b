/*
 * Lets the user pick a heartbeat interval for one lock with a seek bar and send it to the server.
 * init reads the lock from the launching intent, binds a HeartBeatCyclePresenter, sets up the seek
 * bar and wires the submit button. A submit click shows the refresh spinner and, after 500 ms,
 * calls onRequestData. The presenter then reads the lock and getInterval back through the View
 * methods and answers through onResponse, showErrorMsg, showIntMsg or closeLoading. onDestroy
 * unbinds the presenter before destroying it.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.heartbeat;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.text.MessageFormat;

/**
 * @Description:心跳周期
 */
public class HeartBeatCycleActivity extends BaseActivity implements HeartBeatCycleContract.View {
    /**
     * Created lazily in bindPresenter; the delayed submit task still checks it for null before
     * use.
     */
    private HeartBeatCycleContract.Presenter mPresenter;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Parsed from the "HomeLock" string inside the intent's "bundle" extra; stays null when either
     * is missing, and the presenter then reports invalid_parameter instead of sending anything.
     */
    private HomeLock mHomeLock;
    /**
     * Time in ms of the last accepted submit click, used to drop clicks that follow within 500 ms.
     */
    private long lastClick = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_heartbeat_cycle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.update_frequency, null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // The pull gesture is turned off; the layout only serves as a loading spinner driven by
        // setRefreshing.
        mRefreshLayout.setEnabled(false);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mHomeLock = HomeLock.parse(bundle.getString("HomeLock"));
            }
        }
        bindPresenter();
        initSeekBar();
        submit();
    }

    /**
     * 提交
     */
    private void submit() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a second tap 300 ms after the first returns here and does not move
                // lastClick forward.
                if (System.currentTimeMillis() - lastClick <= 500L) {
                    return;
                }
                lastClick = System.currentTimeMillis();
                // While a request is running the spinner stays on, so further clicks are dropped
                // until closeLoading clears it.
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.onRequestData();
                        }
                    }
                }, 500L);
            }
        });

    }

    private void initSeekBar() {
        // Progress 23 shows "24" and, if the bar is never moved, makes getInterval return 24 * 60
        // = 1440.
        mSeekBar.setProgress(23);
        mTvTime.setText(String.valueOf(mSeekBar.getProgress() + 1));

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int i, boolean b) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The label always shows progress + 1; when CommonUtils.stringSize returns
                        // 1 for the progress, a leading "0" is added, which Integer.parseInt in
                        // getInterval still reads as a plain number.
                        if (1 == CommonUtils.stringSize(i)) {
                            mTvTime.setText(MessageFormat.format("0{0}", i + 1));
                        } else {
                            mTvTime.setText(String.valueOf(i + 1));
                        }
                    }
                });

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgId) {
        super.showMessage(msgId);
    }

    @Override
    public void showErrorMsg(int errorCode) {
        closeLoading();
        super.showErrorMsg(errorCode);
        // The lock-not-enabled check is a separate if rather than part of this else-if chain, so
        // it runs whichever branch above was taken.
        if (Message.internalError == errorCode) {
            handleNetworkError(40);
        } else if (Message.dboperationError == errorCode) {
            handleDbOperationError(50);
        }  if (Message.lockNotEnabled == errorCode) {    //锁未激活
            final CustomDialog dialog = new CustomDialog();
            dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.closeDialog();
                }
            });
        }
    }

    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new HeartBeatCyclePresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        // unbindPresenter runs first so the presenter's dispose() happens while its view is still
        // set; destroyPresenter then clears that view.
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void onResponse() {
        showToastMsg(R.string.modify_success);
    }

    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public HomeLock getHomeLock() {
        return mHomeLock;
    }

    @Override
    public int getInterval() {
        // Reads the label, not the seek bar, and multiplies by 60, e.g. "05" gives 5 and then 300.
        return Integer.parseInt(mTvTime.getText().toString().trim()) * 60;
    }

    @Override
    public void showIntMsg(int msgId) {
        ToastUtils.showShortToast(mContext, getResources().getString(msgId));
    }

}
