/*
 * Screen that asks the server to reset the fingerprint record of one Person. init parses the
 * Person from the serialized string under "Person" in the "bundle" extra and binds a
 * UnlockPeopleResetPresenter. A tap on the fingerprint row shows the SwipeRefreshLayout spinner,
 * and 500 ms later it calls the presenter's onRequestData. That call reads the Person and device
 * ID back through this view and ends by calling closeLoading. The certificate row only shows a
 * tips message.
 */
package com.ixrera.xiaoyu.ui.unlock.reset;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;

public class UnlockPeopleResetActivity extends BaseActivity implements UnlockPeopleResetContract.View {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private UnlockPeopleResetContract.Presenter mPresenter;
    private Person mPerson;
    /**
     * Holds the time of the last accepted fingerprint tap, in milliseconds. It starts at 0, so the
     * first tap always passes the 500 ms check.
     */
    private long lastClick;
    /**
     * Kept so that onDestroy can cancel a request that is still waiting out its 500 ms delay.
     */
    private Runnable mRequestTask;

    @Override
    protected int setContentView() {
        return R.layout.activity_unlock_people_reset;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mPerson = Person.parse(bundle.getString("Person"));
            }
        }
        setTitle(R.string.info_to_reset, null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh is turned off, so the spinner serves only as a busy indicator set from
        // code.
        mRefreshLayout.setEnabled(false);
        bindPresenter();
    }

    @OnClick({R.id.ll_fingerprint, R.id.ll_certificate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_certificate:
                showToastMsg(R.string.development_tips);
                break;
            case R.id.ll_fingerprint:
                // Taps that come within 500 ms of the last accepted one are dropped. With
                // lastClick at 1000, a tap at 1400 (gap 400) returns, while a tap at 1600 (gap
                // 600) goes on.
                if (System.currentTimeMillis() - lastClick <= 500L) {
                    return;
                }
                lastClick = System.currentTimeMillis();
                // lastClick has already been updated at this point, so a tap that is ignored
                // because a request is running still restarts the 500 ms window.
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                mRefreshLayout.setRefreshing(true);
                //延迟发起请求
                mRefreshLayout.postDelayed(mRequestTask = new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.onRequestData();
                        }
                    }
                }, 500L);
                break;
        }
    }

    @Override
    public Person getPerson() {
        return mPerson;
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgID) {
        // This only shows the message and leaves the spinner running, so callers stop it
        // themselves with closeLoading.
        super.showMessage(msgID);
    }

    @Override
    public void showErrorMsg(int errorCode) {
        super.showErrorMsg(errorCode);
    }

    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new UnlockPeopleResetPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        mRefreshLayout.removeCallbacks(mRequestTask);
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }
}
