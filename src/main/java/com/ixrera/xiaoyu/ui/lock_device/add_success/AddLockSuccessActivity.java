/*
 * Waits for a just-added lock to become enabled by polling the server every two seconds and acting
 * on the status it reports. init reads the home and serial number from the "bundle" extra, binds
 * the presenter and starts an RxJava interval. Each tick posts a presenter request 500 ms later,
 * and the presenter feeds results back through responseData. An enabled lock stops polling,
 * appends the home to the "homeList" preference and opens LockSettingActivity. A failed lock, or
 * about two minutes without success, stops polling and shows a dialog whose buttons finish the
 * screen. Leaving by back also appends the home and returns result code 18.
 */
package com.ixrera.xiaoyu.ui.lock_device.add_success;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.lock_device.lock_setting.LockSettingActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddLockSuccessActivity extends BaseActivity implements AddLockSuccessContract.View {

    @BindView(R.id.iv_animation)
    ImageView mIvAnimation;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private Home mHome;
    private String mSerialNumber;

    /**
     * Tick counter starting at 1; each interval tick increments it, and polling stops when it
     * reaches timeOut.
     */
    private int polling = 1;
    /**
     * Tick count at which polling gives up and shows the failure dialog.
     */
    private int timeOut = 60;
    /**
     * Holds the interval subscription so requestCancel and onDestroy can stop it; onSubscribe
     * creates it lazily and recreates it if it was already disposed.
     */
    private CompositeDisposable mCompositeDisposable;

    private CustomDialog mDialog;

    private AddLockSuccessContract.Presenter mPresenter;
    /**
     * Stays 0 when the extras carry no parsable home, and 0 still passes the negative check in
     * pollingRequestData.
     */
    private long mHomeId;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_lock_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                String json = bundle.getString("home");
                mHome = Home.parse(json);
                mSerialNumber = bundle.getString("SerialNumber");
                if (mHome != null) {
                    mHomeId = mHome.getId();

                }
            }
        }
        setTitle(R.string.waiting_lock_enabled, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        GlideApp.with(mContext).asGif().load(R.drawable.activation).error(R.drawable.activation).override(400, 400).into(mIvAnimation);

        bindPresenter();
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh is off; the layout serves only as a spinner that closeLoading and
        // responseData switch off, and as the handler for the delayed request runnables.
        mRefreshLayout.setEnabled(false);
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());

        pollingRequestData();
        // Created after polling starts; it is only needed on a failed status or at timeout, and
        // both arrive through later main-thread callbacks.
        mDialog = new CustomDialog();
    }

    /**
     * 返回
     */
    public void onBack() {
        // Appends mHome to the serialized home array stored under "homeList" without checking for
        // an existing entry, then finishes with result code 18.
        String homeList = SharedPreferencesUtils.getInstance().getString("homeList");
        // No stored list yet: a new one-element array holding mHome is written.
        if (StringUtil.isNullOrEmpty(homeList)) {
            List<Home> homeArray=new ArrayList<>();
            homeArray.add(mHome);
            if(homeArray.size() > 0){
                int size = homeArray.size();
                SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(homeArray.toArray(new Home[size])));
            }

            setResult(18);
            finish();
        } else {
            try {
                // If the stored string parses to an empty array, nothing is written; a parse
                // exception is printed, and the screen still finishes with 18.
                Home[] array = Home.parseArray(homeList);
                if (array.length > 0) {
                    List<Home> homeArray = new ArrayList<>(Arrays.asList(array));
                    homeArray.add(mHome);
                    if(homeArray.size() > 0){
                        int size = homeArray.size();
                        SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(homeArray.toArray(new Home[size])));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setResult(18);
            finish();
        }
    }

    /**
     * Same append to "homeList" as onBack, but without setting a result or finishing; called once
     * the lock reports enabled.
     */
    private void saveData() {
        String homeList = SharedPreferencesUtils.getInstance().getString("homeList");
        if (StringUtil.isNullOrEmpty(homeList)) {
            List<Home> homeArray=new ArrayList<>();
            homeArray.add(mHome);
            if(homeArray.size() > 0){
                int size = homeArray.size();
                SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(homeArray.toArray(new Home[size])));
            }

        } else {
            try {
                Home[] array = Home.parseArray(homeList);
                if (array.length > 0) {
                    List<Home> homeArray = new ArrayList<>(Arrays.asList(array));
                    homeArray.add(mHome);
                    if(homeArray.size() > 0){
                        int size = homeArray.size();
                        SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(homeArray.toArray(new Home[size])));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msg) {
        super.showMessage(msg);
    }

    @Override
    public void showErrorMsg(int msg) {
        super.showErrorMsg(msg);
    }

    /**
     * Reuses an existing presenter and attaches this activity as its view; it runs before polling
     * starts, so the first request finds mPresenter set.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new AddLockSuccessPresenter();
        }
        mPresenter.bindView(this);
    }

    /**
     * onDestroy calls this before destroyPresenter, so the presenter disposes its request
     * subscriptions first and then drops its view reference.
     */
    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public long getHomeId() {
        return mHomeId;
    }

    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Scans the returned binding list for the entry whose lock serial number equals mSerialNumber
     * and acts on that lock's status. Null entries and entries without a lock are skipped, and a
     * null or empty list just returns, so polling continues.
     */
    @Override
    public void responseData(SmartLockBindingInfo smartLockBindingInfo) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (smartLockBindingInfo == null || smartLockBindingInfo.getBindingInfoList() == null || smartLockBindingInfo.getBindingInfoList().size() == 0)
            return;

        if (smartLockBindingInfo != null && smartLockBindingInfo.getBindingInfoList() != null && smartLockBindingInfo.getBindingInfoList().size() > 0) {
            for (int i = 0; i < smartLockBindingInfo.getBindingInfoList().size(); i++) {
                if (smartLockBindingInfo.getBindingInfoList().get(i) == null) {
                    continue;
                }

                if (smartLockBindingInfo.getBindingInfoList().get(i).getLock() == null) {
                    continue;
                }

                // An empty mSerialNumber matches nothing, but pollingRequestData never starts
                // polling in that case.
                if (StringUtil.isNotEmpty(mSerialNumber) && smartLockBindingInfo.getBindingInfoList().get(i).getLock().getSerialnumber().equals(mSerialNumber)) {
                    int status = smartLockBindingInfo.getBindingInfoList().get(i).getLock().getStatus();
                    // Disabled and waiting statuses return without action, so the next tick
                    // queries again.
                    if (SmartLock.STATUS_DISABLED == status) { //未启用
                        return;
                    }

                    // Enabled: the interval stops first so a later tick cannot open this flow
                    // again. The home is then saved, and the whole binding info, serial number and
                    // home id go to LockSettingActivity under request code 1.
                    if (SmartLock.STATUS_ENABLED == status) { //已启用
                        requestCancel();
                        saveData();
                        Intent lockIntent = new Intent(mContext, LockSettingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("SmartLockBindingInfo", ObjectSerialize.serialize(smartLockBindingInfo));
                        bundle.putString("SerialNumber", mSerialNumber);
                        bundle.putLong("homeId", mHomeId);
                        lockIntent.putExtra("bundle", bundle);
                        startActivityForResult(lockIntent, 1);
                    } else if (SmartLock.STATUS_WAITING == status) { //等待中
                        return;
                    } else if (SmartLock.STATUS_FAILED == status) { //启用失败
                        // Failed: polling stops and a dialog is shown; both of its buttons close
                        // it and finish this screen without setting a result.
                        requestCancel();

                        mDialog.showTwoBtnStyleDialog(this, true, R.string.lock_fail_enable, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.closeDialog();
                                finish();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.closeDialog();
                                finish();
                            }
                        });
                    }
                }

            }
        }

    }

    /**
     * RxJava 轮询
     */
    private void pollingRequestData() {

        // Both checks return before the interval is created, so requestCancel has nothing to
        // dispose; the screen stays open showing the toast.
        if (mHomeId < 0) {
            showToastMsg(R.string.exception_retry);

            requestCancel();
            return;
        }

        if (StringUtil.isNullOrEmpty(mSerialNumber)) {
            showToastMsg(R.string.exception_retry);

            requestCancel();
            return;
        }

        //参数1：表示首次延迟的时间
        //参数2：表示时间间隔
        //参数3：表示时间的单位为秒
        Observable.interval(0, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())//将结果转移到主线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(d);
                    }

                    // Runs on the main thread for each tick, at 0, 2, 4 seconds and so on.
                    @Override
                    public void onNext(Long value) {
                        // The request runs 500 ms later through the refresh layout's handler;
                        // cancelling disposes only the interval, so a request already posted still
                        // runs.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //网络请求方法
                                if (mPresenter != null) {
                                    mPresenter.onRequestData();
                                }
                            }
                        }, 500L);

                        // Example: tick 1 at 0 s sets polling to 2, and tick 59 at 116 s sets it
                        // to 60, which triggers the timeout dialog.
                        polling++;
                        if (polling == timeOut) {
                            requestCancel();
                            mDialog.showTwoBtnStyleDialog(AddLockSuccessActivity.this, true, R.string.lock_fail_enable, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.closeDialog();
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.closeDialog();
                                    finish();
                                }
                            });
                        }

                    }

                    // An error ends the interval stream without any dialog; only the stack trace
                    // is printed.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * rxjava 取消
     */
    public void requestCancel() {
        // Disposes the interval subscription the first time; later calls find it disposed and do
        // nothing.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();

            LogUtils.showLog("requestCancel");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling when the screen goes away, before the presenter is unbound and destroyed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
        }
        unbindPresenter();
        destroyPresenter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is LockSettingActivity, and only RESULT_OK is passed on; any other result
        // leaves this screen open with polling already stopped.
        if (1 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The hardware back key takes the same path as the title back button, saving the home and
     * returning 18, and then still passes the event to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
