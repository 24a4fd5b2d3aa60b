/*
 * Lets the user choose a new start and end time for one person's access to a lock, then submits
 * them. init reads the lock and the person from the launching intent's bundle, binds the presenter
 * and fills the two time views with defaults. Tapping either time view builds a fresh date picker,
 * and the picker writes its choice back into that view. Submit checks the two texts, copies them
 * into mStartTime and mEndTime, and shows the refresh spinner. After 500 ms it asks the presenter
 * to send the request, and the presenter reads everything back through the View getters. A
 * successful reply returns RESULT_OK to the caller and closes the screen.
 */
package com.ixrera.xiaoyu.ui.unlock.extension_of_validity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.unlock.datepicker.CustomDatePicker;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 延长有效期
 */
public class ExtensionOfValidityActivity extends BaseActivity implements ExtensionOfValidityContact.View {

    /**
     * Serves as the busy indicator, and its isRefreshing state doubles as the in-flight flag that
     * stops a second submit.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private ExtensionOfValidityContact.Presenter mPresenter;

    /**
     * Both are parsed from the intent in init and stay null when no bundle was passed; the
     * presenter reads them through the getters.
     */
    private BindingLockPerson mBindingLockPerson;
    private HomeLock mHomeLock;

    private CustomDatePicker mTimerStartPicker;
    private CustomDatePicker mTimerEndPicker;

    /**
     * Set only by submitData after its checks pass, so these hold the last submitted values, not
     * whatever the text views show now.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Time in ms of the last submit that got past validation, used to ignore a repeat within 500
     * ms.
     */
    private long lastClick = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_extension_of_validity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // The keys must match the ones the launching screen uses; for a missing key
                // getString returns null, and that null is handed to parse.
                mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                mBindingLockPerson = BindingLockPerson.parse(bundle.getString("BindingLockPerson"));
            }
        }

        setTitle(R.string.extension_of_validity, null);

        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);

        // Must run before any submit, because the delayed request only fires while mPresenter is
        // non-null.
        bindPresenter();

        // The start default is the current minute in yyyy-MM-dd HH:mm, the same pattern submitData
        // parses. The end default is whatever CommonUtils.getFutureDate(91) returns, and it needs
        // that pattern too or the range checks are skipped.
        String nowTime = DateFormatUtils.long2Strs(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        mTvStartTime.setText(nowTime);
        String futureDate = CommonUtils.getFutureDate(91);
        mTvEndTime.setText(futureDate);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // A new picker is built on each tap, so its lower bound follows the clock: one
                // minute (60000 ms) before now, up to 2099-12-31 23:59. It opens on the current
                // text, or on one minute ago when the text is empty.
                initStartTimerPicker(DateFormatUtils.long2Strs(System.currentTimeMillis() - 60000, "yyyy-MM-dd HH:mm"), "2099-12-31 23:59");
                if (StringUtil.isNotEmpty(mTvStartTime.getText().toString().trim())) {
                    mTimerStartPicker.show(mTvStartTime.getText().toString().trim());
                } else {
                    mTimerStartPicker.show(DateFormatUtils.long2Str(System.currentTimeMillis() - 60000, true));
                }
                break;
            case R.id.tv_end_time:
                // The end picker's lower bound is the start text, so an end before the chosen
                // start can't be picked here; with no start, a toast is shown instead.
                if (CommonUtils.isNotNull(mTvStartTime.getText().toString().trim())) {
                    LogUtils.showLog("----" + mTvStartTime.getText().toString().trim());
                    initEndTimerPicker(mTvStartTime.getText().toString().trim());
                    if (StringUtil.isNotEmpty(mTvEndTime.getText().toString().trim())) {
                        mTimerEndPicker.show(mTvEndTime.getText().toString().trim());
                    } else {
                        mTimerEndPicker.show(DateFormatUtils.long2Strs(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_starting_time_first));
                }
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }

    private void submitData() {
        // Uses the same pattern the pickers write, so picked values parse back exactly to the
        // minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date startTime = null;
        Date endTime = null;
        try {
            startTime = simpleDateFormat.parse(mTvStartTime.getText().toString().trim());
            endTime = simpleDateFormat.parse(mTvEndTime.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either text fails to parse, that Date stays null and both range checks are skipped,
        // leaving only the emptiness checks below.
        if (startTime != null && endTime != null) {
            // Rejects a span above zero but under 12 hours (43,200,000 ms). Start 10:00 with end
            // 21:59 gives 11 h 59 min and is refused, while end 22:00 gives exactly 12 h and
            // passes. An end before the start gets the second tip, and equal times fall through
            // both checks.
            if (endTime.getTime() - startTime.getTime() > 0 && endTime.getTime() - startTime.getTime() < 12 * 60 * 60 * 1000) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.extension_of_validity_tip));
                return;
            } else if (endTime.before(startTime)) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.extension_of_validity_tip_2));
                return;
            }
        }
        if (!CommonUtils.isNotNull(mTvStartTime.getText().toString().trim())) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_start_time_first));
            return;
        } else {
            mStartTime = mTvStartTime.getText().toString().trim();
        }
        if (!CommonUtils.isNotNull(mTvEndTime.getText().toString().trim())) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_end_time_first));
            return;
        } else {
            mEndTime = mTvEndTime.getText().toString().trim();
        }
        // A second submit within 500 ms of the last one that reached here is dropped; lastClick
        // changes only after validation has passed.
        long time = System.currentTimeMillis();
        if (time - lastClick <= 500) {
            return;
        }
        lastClick = time;
        // A running spinner means a request is pending; closeLoading clears it when the presenter
        // gets a reply or an error.
        if (mRefreshLayout.isRefreshing()) {
            return;
        }
        mRefreshLayout.setRefreshing(true);
        // The request starts 500 ms after the spinner appears and is skipped if the presenter has
        // gone by then.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.onRequestData();
                }
            }
        }, 500);
    }

    /**
     * @param minTime 最小时间
     * @param maxTime 最长时间
     */
    private void initStartTimerPicker(String minTime, String maxTime) {
        // The callback gets the picked time in epoch ms and writes it back in the pattern
        // submitData parses.
        mTimerStartPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvStartTime.setText(DateFormatUtils.long2Strs(timestamp, "yyyy-MM-dd HH:mm"));
            }
        }, minTime, maxTime);
        // 允许点击屏幕或物理返回键关闭
        mTimerStartPicker.setCancelable(true);
        // 显示时和分
        mTimerStartPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerStartPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerStartPicker.setCanShowAnim(true);
    }

    /**
     * @param minTime 最小时间
     */
    private void initEndTimerPicker(String minTime) {
        // The upper bound is fixed at 2099-12-31 23:59, the same as the start picker's.
        mTimerEndPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvEndTime.setText(DateFormatUtils.long2Strs(timestamp, "yyyy-MM-dd HH:mm"));
            }
        }, minTime, "2099-12-31 23:59");
        // 允许点击屏幕或物理返回键关闭
        mTimerEndPicker.setCancelable(true);
        // 显示时和分
        mTimerEndPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerEndPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerEndPicker.setCanShowAnim(true);
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgID) {
        super.showMessage(msgID);
    }

    @Override
    public void showErrorMsg(int errorCode) {
        super.showErrorMsg(errorCode);
    }

    /**
     * Reuses an existing presenter and only rebinds this view to it.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new ExtensionOfValidityPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * Unbinding first lets the presenter call dispose() on its pending request before its
     * onDestroy drops the reference to this view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public BindingLockPerson getBindingLockPerson() {
        return mBindingLockPerson;
    }

    @Override
    public HomeLock getHomeLock() {
        return mHomeLock;
    }

    @Override
    public String getStartTime() {
        return mStartTime;
    }

    @Override
    public String getEndTime() {
        return mEndTime;
    }

    /**
     * Guarded so that repeated calls, from onNext and then onComplete, do nothing after the first.
     */
    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns the server's binding info to the caller under smartLockBindingInfo; a null value
     * leaves the extra out, but RESULT_OK is still set.
     */
    @Override
    public void onResponse(String bindingInfo) {
        Intent intent = new Intent();
        if (bindingInfo != null) {
            intent.putExtra("smartLockBindingInfo", bindingInfo);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
