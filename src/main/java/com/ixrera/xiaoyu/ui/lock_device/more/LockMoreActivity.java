/*
 * Shows the extra options for one smart lock and carries out initialize, delete and, when the last
 * lock goes, house removal through LockMorePresenter. init reads the home lock and binding info
 * from the intent's bundle and picks the binding entry for that lock. The refresh layout serves
 * only as a loading spinner. Confirmed actions start the spinner and call the presenter after 500
 * ms. The presenter answers through removeResponse, responseRemoveHouse or responseInitLock. The
 * remove handlers rewrite the cached homeList in SharedPreferences, post a CommonMessageEvent and
 * close the screen.
 */
package com.ixrera.xiaoyu.ui.lock_device.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 锁设备详细界面
 */
public class LockMoreActivity extends BaseActivity implements LockMoreContract.View{

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private CustomDialog mDialog;

    /**
     * Parsed from the bundle's homeLock string. getHomeId and both remove handlers dereference it,
     * so they need it to be set.
     */
    private HomeLock mHomeLock;
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;
    private SmartLockBindingInfo mSmartLockBindingInfo;

    private LockMoreContract.Presenter mPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_layout_more;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.more, null);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Both values arrive as strings inside a nested extra named bundle; without it the
            // fields stay null.
            Bundle bundle = intent.getBundleExtra("bundle");
            if(bundle != null) {
                mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
                //遍历所有锁 ，匹配当前锁信息
                if (!(mSmartLockBindingInfo == null || mSmartLockBindingInfo.getBindingInfoList() == null || mSmartLockBindingInfo.getBindingInfoList().size() <= 0)) {
                    // Keeps the entry whose lock id equals the home lock's id, and with no break
                    // the last match wins. Null entries, entries without a lock, or a missing home
                    // lock leave the field null.
                    for (int i = 0; i < mSmartLockBindingInfo.getBindingInfoList().size(); i++) {
                        if (mSmartLockBindingInfo.getBindingInfoList().get(i) != null) {
                            if (mSmartLockBindingInfo.getBindingInfoList().get(i).getLock() != null) {
                                if (mHomeLock != null) {
                                    if (mSmartLockBindingInfo.getBindingInfoList().get(i).getLock().getLockid() == mHomeLock.getLockId()) {
                                        mSmartLockBindingItemInfo = mSmartLockBindingInfo.getBindingInfoList().get(i);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Disabled so the user cannot pull to refresh; the spinner is driven only by the actions
        // and closeLoading.
        mRefreshLayout.setEnabled(false);

        // Binds before any click can reach the presenter.
        bindPresenter();

        CommonUtils.verifyRequestInfo(mContext,getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());

        mDialog = new CustomDialog();
    }

    @OnClick({R.id.ll_edit_alias, R.id.ll_init, R.id.ll_delete})
    public void onClick(View view){

        switch (view.getId()) {
            case R.id.ll_edit_alias:
                showToastMsg(R.string.development_tips);
                break;
            case R.id.ll_init:
                // A missing or empty lock name gives a message with just the reset text.
                String name = "";
                if(mHomeLock != null && !StringUtil.isNullOrEmpty(mHomeLock.getName())){
                    name = mHomeLock.getName();
                }
                mDialog.showTwoBtnStyleDialog(this, true, name+getResources().getString(R.string.reset_des), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.closeDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.closeDialog();
                        // The first listener only closes the dialog. Confirming shows the spinner
                        // and waits 500 ms, then calls the presenter only if it still exists,
                        // since destroyPresenter sets it to null.
                        mRefreshLayout.setRefreshing(true);
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    mPresenter.initLock();
                                }
                            }
                        }, 500L);
                    }
                });
                break;
            case R.id.ll_delete:
                String removeHouseTitle = "";
                if(mHomeLock != null && !StringUtil.isNullOrEmpty(mHomeLock.getName())){
                    removeHouseTitle = mHomeLock.getName();
                }
                // The title joins the delete head text, the lock name (or nothing) and the delete
                // description, in that order.
                mDialog.showTwoBtnStyleDialog(this, true, getResources().getString(R.string.house_del_title_head) + removeHouseTitle + getResources().getString(R.string.delete_lock_des), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.closeDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.closeDialog();
                        mRefreshLayout.setRefreshing(true);
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    mPresenter.deleteLock();
                                }
                            }
                        }, 500L);
                    }
                });

                break;
        }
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
    public void showErrorMsg(int code) {
        super.showErrorMsg(code);
    }

    /**
     * 绑定P层
     */
    public void bindPresenter() {
        // Reuses an existing presenter, so a repeated call only rebinds the view.
        if(mPresenter == null){
            mPresenter = new LockMorePresenter();
        }
        mPresenter.bindView(this);
    }

    /**
     * 解除P层
     */
    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    /**
     * 释放P层
     */
    public void destroyPresenter() {
        mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    protected void onDestroy() {
        // unbindPresenter must run before destroyPresenter, since both dereference mPresenter.
        // Afterwards, pending delayed runnables see null and skip.
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public long getHomeId() {
        // Requires mHomeLock to have been parsed in init.
        return mHomeLock.getHomeId();
    }

    @Override
    public SmartLockBindingItemInfo getSmartLockBindingItemInfo() {
        return mSmartLockBindingItemInfo;
    }

    @Override
    public HomeLock getHomeLock() {
        return mHomeLock;
    }

    /**
     * First clears the cached list keyed by lockBindingGifList plus the lock id, whatever the
     * reply. A null home stops there and the screen stays open. A home that still has locks
     * replaces its cached homeList entry. A home with an empty or null lock list means the deleted
     * lock was the last one, so the house itself is removed.
     */
    @Override
    public void removeResponse(Home home) {
        //清除本地门禁list数据
        SharedPreferencesUtils.getInstance().saveString("lockBindingGifList" + mHomeLock.getLockId(),"");

        if(home == null){

        }else{
            if(home.getLocks() != null && home.getLocks().size() > 0){
                String homelistStr = SharedPreferencesUtils.getInstance().getString("homeList");
                // With no cached list, the cache becomes a list holding only this home.
                if(StringUtil.isNullOrEmpty(homelistStr)){
                    List<Home> list= new ArrayList<>();
                    list.add(home);
                    Home[] homeListResponse = list.toArray(new Home[list.size()]);
                    SharedPreferencesUtils.getInstance().saveString("homeList",ObjectSerialize.serialize(homeListResponse));
                }else {
                    Home[] listLocal = Home.parseArray(homelistStr);
                    List<Home> list = new ArrayList<>(Arrays.asList(listLocal));
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Replaces only the first cached home with the same id and keeps its
                            // position; for example, ids [3, 8, 9] with home 8 become [3, new 8,
                            // 9]. If no id matches, the list is saved unchanged and the home is
                            // not added.
                            if (list.get(i).getId() == home.getId()) {
                                list.remove(i);
                                list.add(i, home);
                                break;
                            }
                        }
                    }

                    int listNum = list.size();
                    Home[] homeListResponse = list.toArray(new Home[listNum]);
                    SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(homeListResponse));
                }
                //更新房子设置首页后，首页门禁页改变
                showToastMsg(R.string.del_success);
                // Event code 14 is posted for listeners before the screen closes.
                EventBus.getDefault().post(new CommonMessageEvent(14));
                finish();
            }else if(home.getLocks() != null && home.getLocks().size() <= 0) {

                deleteHouse();

            }else if(home.getLocks() == null){

                deleteHouse();
            }

        }

    }

    /**
     * Runs the house deletion after 500 ms with the spinner shown, skipping it if the presenter
     * has been destroyed.
     */
    private void deleteHouse(){
        //在房子中只剩一把锁的时候，删除最后一把就删除房子
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.deleteHouse();
                }
            }
        }, 500L);
    }

    @Override
    public void responseRemoveHouse(Home[] dataList) {
        showToastMsg(R.string.del_success);
        // An empty or null server list means the cache is edited locally: the first home whose id
        // equals this lock's home id is dropped, so [5, 7] with home 7 saves [5]. If there is no
        // cached list, nothing is saved.
        if(dataList == null || dataList.length <= 0){

            String homelistStr = SharedPreferencesUtils.getInstance().getString("homeList");
            if(!StringUtil.isNullOrEmpty(homelistStr)){

                Home[] listLocal = Home.parseArray(homelistStr);
                List<Home> list = new ArrayList<>(Arrays.asList(listLocal));
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == mHomeLock.getHomeId()) {
                            list.remove(i);
                            break;
                        }
                    }
                }
                int listNum = list.size();
                Home[] homeListResponse = list.toArray(new Home[listNum]);
                SharedPreferencesUtils.getInstance().saveString("homeList",ObjectSerialize.serialize(homeListResponse));
            }
        }else{

            //跟新房子列表数据
            SharedPreferencesUtils.getInstance().saveString("homeList",ObjectSerialize.serialize(dataList));
        }

        // Event code 1 and RESULT_OK tell listeners and the caller that the house list changed.
        EventBus.getDefault().post(new CommonMessageEvent(1));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void responseInitLock(SmartLockBindingInfo response) {
        // Only reports success; the screen stays open and no cache is touched.
        ToastUtils.showShortToast(mContext,getResources().getString(R.string.init_lock_success));
    }
}
