/*
 * Lists the temporary passwords of one lock and lets the user unbind an entry or open the screen
 * that sets a new one. The lock and a serialized SmartLockBindingInfo arrive under the intent's
 * "bundle" extra. initData parses that info and appends the temp passwords of every binding whose
 * lock id matches the lock. Tapping an entry asks for confirmation, starts the refresh spinner
 * and, after 500 ms, has PasswordPresenter send that entry, which it reads back through
 * getBindingLockTempPasswd. A newer binding info string, from onResponse or from
 * SetTemporaryPasswordActivity's result, clears the list and rebuilds it the same way. The swipe
 * layout is disabled for gestures and serves only as the loading indicator and busy flag.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.password.unbind;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.unlock.activity.password.SetTemporaryPasswordActivity;
import com.ixrera.xiaoyu.ui.unlock.adapter.UnlockTempPwdAdapter;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class PasswordActivity extends BaseActivity implements PasswordContract.View {

    /**
     * The four view fields are assigned, and the two rows' clicks routed to onClick, by
     * PasswordActivity_ViewBinding.
     */
    @BindView(R.id.ll_set_password)
    LinearLayout llSetPassword;
    @BindView(R.id.ll_open_record)
    LinearLayout llOpenRecord;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Parsed from the "ToHouseLock" string. initData compares binding entries against its lock id,
     * and it is serialized again when opening the set-password screen.
     */
    private HomeLock mLockItemData;
    /**
     * Raw serialized binding info, kept so it can be forwarded unchanged to
     * SetTemporaryPasswordActivity and replaced by newer server replies.
     */
    private String mSmartLockBindingInfo;
    private SmartLockBindingInfo mBindingInfo;
    /**
     * Starts as the empty list handed to the adapter; initData later points this field at a
     * binding's own list and passes that list to addData.
     */
    private List<BindingLockTempPasswd> mTempPasswdList;
    private UnlockTempPwdAdapter mTempPwdAdapter;
    /**
     * Entry last tapped. PasswordPresenter reads it through getBindingLockTempPasswd and sets its
     * status to 0 before sending.
     */
    private BindingLockTempPasswd mBindingLockTempPasswd;
    private PasswordContract.Presenter mPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.temporary_password, null);
        mTempPasswdList = new ArrayList<>();
        // The presenter is bound before any tap can reach onRequestData.
        bindPresenter();
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull gestures are disabled; setRefreshing is driven directly as a loading indicator, and
        // isRefreshing is checked as a busy flag on taps.
        mRefreshLayout.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        mTempPwdAdapter = new UnlockTempPwdAdapter(R.layout.layout_temp_pwd_item, mTempPasswdList);
        mRecycleView.setAdapter(mTempPwdAdapter);
        // showData must run before initData, which reads the lock and binding info string that
        // showData fills.
        showData();
        initData();
        initAdapterListener();
    }

    private void initAdapterListener() {
        mTempPwdAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBindingLockTempPasswd = (BindingLockTempPasswd) adapter.getItem(position);
            if (mBindingLockTempPasswd != null) {
                // Taps are ignored while an unbind is pending, so a second request cannot start
                // before closeLoading stops the spinner.
                if(mRefreshLayout.isRefreshing()) return;
                // Routing by status: 0 or -2 shows the temp_password_hint toast, -10 or -11 shows
                // the contact-customer-service toast, and any other value, for example 1, reaches
                // the unbind dialog.
                if(mBindingLockTempPasswd.getStatus() == 0 || -2 == mBindingLockTempPasswd.getStatus()){
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.temp_password_hint));
                    return;
                }
                if(-10 == mBindingLockTempPasswd.getStatus() || -11 == mBindingLockTempPasswd.getStatus()){
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_contact_the_customer_service));
                    return;
                }
                CustomDialog dialog = new CustomDialog();
                dialog.showTwoBtnStyleDialog(PasswordActivity.this, true, R.string.unbind_temp_password, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.closeDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.closeDialog();
                        // The spinner is set before the delay, so the busy check above also blocks
                        // taps during the 500 ms wait.
                        mRefreshLayout.setRefreshing(true);
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    mPresenter.onRequestData();
                                }
                            }
                        }, 500);
                    }
                });
            }
        });
    }

    private void showData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent or bundle leaves both fields null; initData then returns early and
            // the list stays empty.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mLockItemData = HomeLock.parse(bundle.getString("ToHouseLock"));
                mSmartLockBindingInfo = bundle.getString("SmartLockBindingInfo");
            }
        }
    }

    private void initData() {
        // With no binding info string nothing is added, and the adapter keeps whatever it already
        // holds.
        if (!StringUtil.isNullOrEmpty(mSmartLockBindingInfo)) {
            mBindingInfo = SmartLockBindingInfo.parse(mSmartLockBindingInfo);
        } else {
            return;
        }
        if (mBindingInfo != null && mBindingInfo.getBindingInfoList() != null && mBindingInfo.getBindingInfoList().size() > 0) {
            for (int i = 0; i < mBindingInfo.getBindingInfoList().size(); i++) {
                // Only bindings whose lock is non-null and whose lock id equals the current lock's
                // contribute. Each such binding with a non-empty temp password list is appended to
                // the adapter, so two matching bindings both show.
                if (mBindingInfo.getBindingInfoList().get(i).getLock() != null && mBindingInfo.getBindingInfoList().get(i).getLock().getLockid() == mLockItemData.getLockId()) {
                    if (mBindingInfo.getBindingInfoList().get(i) != null && mBindingInfo.getBindingInfoList().get(i).getTempPasswdInfo() != null && mBindingInfo.getBindingInfoList().get(i).getTempPasswdInfo().size() > 0) {
                        mTempPasswdList = mBindingInfo.getBindingInfoList().get(i).getTempPasswdInfo();
                        mTempPwdAdapter.addData(mTempPasswdList);
                    }
                }
            }
        }
    }

    @OnClick({R.id.ll_set_password, R.id.ll_open_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_set_password:
                Intent intent = new Intent(mContext, SetTemporaryPasswordActivity.class);
                Bundle bundle = new Bundle();
                // The lock goes out serialized under the same key that showData reads.
                bundle.putSerializable("ToHouseLock", ObjectSerialize.serialize(mLockItemData));
                bundle.putString("SmartLockBindingInfo", mSmartLockBindingInfo);
                intent.putExtra("bundle", bundle);
                // Request code 9 is the value onActivityResult checks before accepting updated
                // binding info.
                startActivityForResult(intent, 9);
                break;
            case R.id.ll_open_record:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 9 with extras is used; a cancelled result leaves the
        // list as it is.
        if (requestCode == 9 && resultCode == RESULT_OK && data.getExtras() != null) {
            String mBindingInfo = data.getExtras().getString("SmartLockBindingInfo");
            if (!StringUtil.isNullOrEmpty(mBindingInfo)) {
                // Clearing first matters because initData appends with addData; without it the old
                // entries would show alongside the new ones.
                if (mTempPwdAdapter != null && mTempPwdAdapter.getData() != null && mTempPwdAdapter.getData().size() > 0) {
                    mTempPwdAdapter.setNewData(new ArrayList<>());
                }
                // The local mBindingInfo shadows the field of the same name; it holds the new
                // string, which is stored before initData parses it again.
                this.mSmartLockBindingInfo = mBindingInfo;
                initData();
            }
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int resId) {
        closeLoading();
        ToastUtils.showShortToast(mContext, getResources().getString(resId));
    }

    @Override
    public void showErrorMsg(int ret) {
        closeLoading();
        super.showErrorMsg(ret);
        // After the base message, internalError and dboperationError get extra handling, passing
        // 41 and 50 as they stand.
        if (Message.internalError == ret) {
            handleNetworkError(41);
        }else if (Message.dboperationError == ret) {
            handleDbOperationError(50);
        }
        // This check is separate from the chain above, so it runs whichever branch came before.
        // The dialog's one button only closes it.
        if (Message.lockNotEnabled == ret) {
            CustomDialog dialog = new CustomDialog();
            dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.closeDialog();
                }
            });
        }
    }

    @Override
    public void showIntMsg(int resId) {

    }

    public void bindPresenter() {
        // An existing presenter is reused and only rebound to this view.
        if (mPresenter == null) {
            mPresenter = new PasswordPresenter();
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
        super.onDestroy();
        // Order matters: pending requests are disposed before the presenter's view is cleared, so
        // no callback runs against a null view.
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void closeLoading() {
        // The isRefreshing guard makes repeated calls from onNext and onComplete harmless.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);
    }

    @Override
    public HomeLock getHomeInfo() {
        return mLockItemData;
    }

    @Override
    public void onResponse(String response) {
        closeLoading();
        // An empty reply is ignored. A non-empty one is a success toast, a cleared list and a
        // rebuild from the reply as the new serialized binding info.
        if (!StringUtil.isNullOrEmpty(response)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.send_success));
            if (mTempPwdAdapter != null && mTempPwdAdapter.getData() != null && mTempPwdAdapter.getData().size() > 0) {
                mTempPwdAdapter.setNewData(new ArrayList<>());
            }
            mSmartLockBindingInfo = response;
            initData();
        }
    }

    @Override
    public BindingLockTempPasswd getBindingLockTempPasswd() {
        return mBindingLockTempPasswd;
    }
}
