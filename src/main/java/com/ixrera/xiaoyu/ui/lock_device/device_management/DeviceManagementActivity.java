/*
 * Shows one smart lock of a home and the people bound to it. It reads the lock from the launching
 * intent and asks the presenter for binding info after a short delay. The presenter answers
 * through responseData, which finds the entry whose lock id matches, shows a dialog for a
 * disabled, waiting or failed lock, and rebuilds a horizontal list of at most three bound people
 * plus an "add" tile. A per-lock list of avatar animation flags is kept in shared preferences as
 * JSON under "lockBindingGifList" plus the lock id, and initData, the HandlerListener and
 * onActivityResult each read, change and rewrite it. Menu rows open other screens with serialized
 * lock data, and results for request codes 2, 7 and 17 feed new binding info back through
 * updateData.
 */
package com.ixrera.xiaoyu.ui.lock_device.device_management;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.google.gson.Gson;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.lock_device.LockBindingGifBean;
import com.ixrera.xiaoyu.common.bean.lock_device.LockBindingItemBean;
import com.ixrera.xiaoyu.common.bean.lock_device.UnlockPeopleBean;
import com.ixrera.xiaoyu.ui.lock_device.adapter.UnlockPeopleAdapter;
import com.ixrera.xiaoyu.ui.lock_device.add_unlock_people.AddUnlockPeopleActivity;
import com.ixrera.xiaoyu.ui.lock_device.more.LockMoreActivity;
import com.ixrera.xiaoyu.ui.lock_device.unlock_people.UnlockPeopleActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo.LockWarningInfoActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.password.unbind.PasswordActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.record.UnlockRecordActivity;
import com.ixrera.xiaoyu.ui.unlock.unlockpeople.UnlockPeopleItemActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;
import com.ixrera.xiaoyu.view.grid_item.CustomLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the swipe-refresh listener and the presenter's view. The presenter is bound in
 * init, and in onDestroy it is unbound, destroyed and then set to null.
 */
public class DeviceManagementActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, DeviceManagementContract.View {
    @BindView(R.id.iv_other_icon)
    ImageView mIvOtherIcon;
    @BindView(R.id.ll_other_content)
    LinearLayout mLlOtherContent;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    /**
     * Receives the HandlerListener so list items can post avatar-loading messages back to this
     * screen.
     */
    private UnlockPeopleAdapter mAdapter;
    /**
     * Binding info for all locks in the home, as returned by the presenter or a child screen. It
     * is serialized into every child screen's bundle and stays null until the first non-empty
     * response.
     */
    private SmartLockBindingInfo mLockBindingInfo;
    private DeviceManagementContract.Presenter mPresenter;
    /**
     * Parsed once in init from the "homeLock" string. getHomeId and initData read it without a
     * null check, so the screen must be started with that bundle entry.
     */
    private HomeLock mHomeLock;
    /**
     * The binding entry whose lock id equals mHomeLock's lock id, chosen in updateData. The
     * presenter reads it through getLockBindingItemInfo.
     */
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;
    /**
     * Replaced with a new list on every initData call. It is then appended to the adapter.
     */
    private List<UnlockPeopleBean> mPeopleBeanList;
    /**
     * Wraps the matched binding entry; initData walks its binding list to decide which people
     * appear.
     */
    private LockBindingItemBean mLockBindingItemBean;

    @Override
    protected int setContentView() {
        return R.layout.activity_device_management;
    }

    /**
     * Order matters here: the list and adapter are set up, the presenter is bound, and only then
     * is the delayed request queued, so the request finds a presenter and an adapter ready for
     * initData.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Child screens and this screen share the convention of passing serialized objects as
            // strings inside a Bundle extra named "bundle".
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // When the lock has no usable name, the generic door-lock title is used instead.
                mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                if (mHomeLock != null && StringUtil.isNotEmpty(mHomeLock.getName())) {
                    setTitle(mHomeLock.getName(), null);
                } else {
                    setTitle(R.string.door_lock_info, null);
                }
            }
        }

        // The handler holds the activity only through a WeakReference, so queued messages do not
        // keep a finished screen alive.
        final HandlerListener handlerListener = new HandlerListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        // 横向排列，禁止滚动
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setScrollEnabled(false);
        mRecycleView.setLayoutManager(layoutManager);
        //设置适配器
        mAdapter = new UnlockPeopleAdapter(R.layout.layout_unlock_people_grid_item, null, handlerListener);
        mRecycleView.setAdapter(mAdapter);

        // The presenter is bound before refreshData because the delayed runnable calls
        // onRequestData on it.
        bindPresenter();
        initListener();
        //异步请求数据
        refreshData();

        //检测请求头
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());
    }

    /**
     * Turns the spinner on at once and asks the presenter for data 500 ms later. The runnable
     * re-checks mPresenter because onDestroy sets it to null and the post can still run
     * afterwards. closeLoading turns the spinner off.
     */
    private void refreshData() {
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

    private void initListener() {
        //添加一个监听事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UnlockPeopleBean item = (UnlockPeopleBean) adapter.getItem(position);
                if (item != null) {
                    //判断是否是新增成员
                    if (item.isAdd() && item.getBindingLockPerson() == null && item.getPerson() == null) {
                        Intent intent = new Intent(mContext, AddUnlockPeopleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("smartLockBindingInfo", ObjectSerialize.serialize(mLockBindingInfo));
                        bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 7);
                    } else {
                        Intent intent = new Intent(mContext, UnlockPeopleItemActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                        // Both the binding record and the person are passed to the person screen,
                        // which returns the updated info and the removed person's id under request
                        // code 17.
                        bundle.putString("BindingLockPerson", ObjectSerialize.serialize(item.getBindingLockPerson()));
                        bundle.putString("Person", ObjectSerialize.serialize(item.getPerson()));
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 17);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the tile list only when the binding info has at least one person; otherwise the
     * adapter keeps what it already shows. A person appears when some binding entry has the same
     * person id and a non-zero status. Each shown person gets an animation flag, which is reused
     * from storage when one exists and created with show true when not. All flags are then saved
     * back.
     */
    private void initData() {
        mPeopleBeanList = new ArrayList<>();
        //判断门锁进行绑定列表信息
        if (mLockBindingInfo != null && mLockBindingInfo.getPeople() != null && mLockBindingInfo.getPeople().size() > 0) {
            List<Person> people = mLockBindingInfo.getPeople();
            // Loads the stored flags for this lock; null means nothing is stored yet, so it starts
            // from an empty list.
            List<LockBindingGifBean> lockBindingGifBeanList = CommonUtils.getLockBindingGifBeanList(mHomeLock.getLockId());
            if (lockBindingGifBeanList == null) {
                lockBindingGifBeanList = new ArrayList<>();
            }
            //判断房间绑定的门锁信息列表
            if (mLockBindingItemBean != null && mLockBindingItemBean.getItem() != null && mLockBindingItemBean.getItem().getBindingInfo() != null && mLockBindingItemBean.getItem().getBindingInfo().size() > 0) {
                List<BindingLockPerson> bindingInfo = mLockBindingItemBean.getItem().getBindingInfo();
                if (people != null && people.size() > 0 && bindingInfo != null && bindingInfo.size() > 0) {
                    // Only the first three binding entries are considered. For example, with 5
                    // entries i runs 0..2, and with 2 entries i runs 0..1.
                    for (int i = 0; i < (bindingInfo.size() > 3 ? 3 : bindingInfo.size()); i++) {
                        for (int j = 0; j < people.size(); j++) {
                            // Entries with status 0 are skipped. Every person whose id equals the
                            // entry's id gets a tile, so duplicate ids in people give duplicate
                            // tiles.
                            if (bindingInfo.get(i) != null && people.get(j) != null && bindingInfo.get(i).getPersonid() == people.get(j).getPersonid() && bindingInfo.get(i).getStatus() != 0) {
                                UnlockPeopleBean lockPeopleBean = new UnlockPeopleBean(false, people.get(j), bindingInfo.get(i));

                                if (mHomeLock != null) {
                                    // With nothing stored yet, a fresh flag marked to show is
                                    // created and added to the list. Later people in the same pass
                                    // go to the lookup branch because the list is no longer empty.
                                    if (lockBindingGifBeanList.size() <= 0) {
                                        LockBindingGifBean lockBindingGifBean = new LockBindingGifBean();
                                        lockBindingGifBean.setPersonId(bindingInfo.get(i).getPersonid());
                                        lockBindingGifBean.setStatus(bindingInfo.get(i).getStatus());
                                        lockBindingGifBean.setLockId(mHomeLock.getLockId());
                                        lockBindingGifBean.setShow(true);
                                        lockPeopleBean.setLockBindingGifBean(lockBindingGifBean);
                                        lockBindingGifBeanList.add(lockBindingGifBean);
                                    } else {
                                        // Reusing the stored flag keeps a show=false value set by
                                        // the handler after an earlier display. A fresh flag would
                                        // set show back to true.
                                        long isHas = isHas(lockBindingGifBeanList, lockPeopleBean.getBindingLockPerson().getPersonid());
                                        if (-1 == isHas) {
                                            LockBindingGifBean lockBindingGifBean = new LockBindingGifBean();
                                            lockBindingGifBean.setPersonId(bindingInfo.get(i).getPersonid());
                                            lockBindingGifBean.setStatus(bindingInfo.get(i).getStatus());
                                            lockBindingGifBean.setLockId(mHomeLock.getLockId());
                                            lockBindingGifBean.setShow(true);
                                            lockPeopleBean.setLockBindingGifBean(lockBindingGifBean);
                                            lockBindingGifBeanList.add(lockBindingGifBean);
                                        } else {
                                            lockPeopleBean.setLockBindingGifBean(lockBindingGifBeanList.get((int) isHas));
                                        }
                                    }
                                }

                                mPeopleBeanList.add(lockPeopleBean);
                            }
                        }
                    }
                }
            }

            // The adapter is cleared before appending, so repeated refreshes do not stack copies
            // of the same tiles.
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                mAdapter.setNewData(new ArrayList<>());
            }
            // Saves the flags, including any new ones created above. A JSON or storage failure is
            // only logged, and the list is still shown.
            if (lockBindingGifBeanList != null && lockBindingGifBeanList.size() > 0) {
                try {
                    String s = new Gson().toJson(lockBindingGifBeanList);
                    SharedPreferencesUtils.getInstance().saveString("lockBindingGifList" + mHomeLock.getLockId(), s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The add tile always goes last, after at most three people.
            mPeopleBeanList.add(new UnlockPeopleBean(true, null, null));
            mAdapter.addData(mPeopleBeanList);
        }
    }

    /**
     * 判断是否存在，返回所在下标，不存在返回-1
     */
    private long isHas(List<LockBindingGifBean> lockBindingGifBeans, long bindId) {
        long gifIndex = -1;
        if (lockBindingGifBeans != null && lockBindingGifBeans.size() > 0) {
            for (int i = 0; i < lockBindingGifBeans.size(); i++) {
                if (lockBindingGifBeans.get(i) != null && lockBindingGifBeans.get(i).getPersonId() == bindId) {
                    gifIndex = i;
                    break;
                }
            }
        }
        return gifIndex;
    }

    /**
     * Each row opens a screen or shows a message. The admin and door-lock-log rows only show a
     * "development" toast. Results arrive under codes 3 (more), 2 (unlock people) and 10
     * (temporary password), and code 10 falls to the default branch of onActivityResult.
     */
    @OnClick({R.id.ll_other_function, R.id.ll_unlock_people, R.id.ll_admin, R.id.ll_unlock_record, R.id.ll_door_lock_log, R.id.ll_temporary_password, R.id.ll_police_info, R.id.ll_more, R.id.ll_syn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_other_function:
                otherFunctionItemChange();
                break;
            //更多
            case R.id.ll_more:
                Intent intent = new Intent(mContext, LockMoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                bundle.putString("smartLockBindingInfo", ObjectSerialize.serialize(mLockBindingInfo));
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3);
                break;
            //解锁人员
            case R.id.ll_unlock_people:
                Intent unlock_people_intent = new Intent(mContext, UnlockPeopleActivity.class);
                Bundle unlock_people_bundle = new Bundle();
                unlock_people_bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                unlock_people_bundle.putString("smartLockBindingInfo", ObjectSerialize.serialize(mLockBindingInfo));
                unlock_people_intent.putExtra("bundle", unlock_people_bundle);
                startActivityForResult(unlock_people_intent, 2);
                break;
            case R.id.ll_admin:
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.development_tips));
                break;
            //解锁记录
            case R.id.ll_unlock_record:
                Intent intent2 = new Intent(mContext, UnlockRecordActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                intent2.putExtra("bundle", bundle2);
                startActivity(intent2);
                break;
            case R.id.ll_door_lock_log:
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.development_tips));
                break;
            //临时密码
            case R.id.ll_temporary_password:
                Intent intent1 = new Intent(mContext, PasswordActivity.class);
                Bundle bundle1 = new Bundle();
                // The password and warning screens read the lock under "ToHouseLock", and the
                // password screen reads "SmartLockBindingInfo" with a capital S, unlike the keys
                // the other screens use.
                bundle1.putSerializable("ToHouseLock", ObjectSerialize.serialize(mHomeLock));
                bundle1.putString("SmartLockBindingInfo", ObjectSerialize.serialize(mLockBindingInfo));
                intent1.putExtra("bundle", bundle1);
                startActivityForResult(intent1, 10);
                break;
            //警报信息
            case R.id.ll_police_info:
                Intent intent3 = new Intent(mContext, LockWarningInfoActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("ToHouseLock", ObjectSerialize.serialize(mHomeLock));
                intent3.putExtra("bundle", bundle3);
                startActivity(intent3);
                break;
            //同步更新
            case R.id.ll_syn:
                // Sync first asks for confirmation. On confirm it shows the spinner and calls
                // synchronizationLock after 500 ms, with the same null guard as refreshData.
                final CustomDialog dialog = new CustomDialog();
                dialog.showTwoBtnStyleDialog(this, true, mContext.getString(R.string.synchronous_message_hint),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.closeDialog();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.closeDialog();
                                mRefreshLayout.setRefreshing(true);
                                mRefreshLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mPresenter != null) {
                                            mPresenter.synchronizationLock();
                                        }
                                    }
                                }, 500L);
                            }
                        });
                break;
        }
    }

    /**
     * 其他功能列表的显示与收起
     */
    private void otherFunctionItemChange() {
        if (mLlOtherContent.getVisibility() == View.GONE) {
            mLlOtherContent.setVisibility(View.VISIBLE);
            mIvOtherIcon.setImageResource(R.mipmap.up);
        } else if (mLlOtherContent.getVisibility() == View.VISIBLE) {
            mLlOtherContent.setVisibility(View.GONE);
            mIvOtherIcon.setImageResource(R.mipmap.array_down);
        }
    }

    /**
     * Supplies the device id to the presenter and to the request-header check in init.
     */
    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int resId) {
        super.showMessage(resId);
    }

    /**
     * The lock-not-enabled code gets the inactive-lock dialog. Every other code falls back to the
     * base activity's error display.
     */
    @Override
    public void showErrorMsg(int resId) {
        //门锁无效
        if (Message.lockNotEnabled == resId) {
            final CustomDialog dialog = new CustomDialog();
            dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.closeDialog();
                }
            });
        } else {
            super.showErrorMsg(resId);
        }
    }

    /**
     * Creates the presenter on the first call only, then binds this view to it.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new DeviceManagementPresenter();
        }
        mPresenter.bindView(this);
    }

    /**
     * Called from onDestroy before destroyPresenter, while mPresenter is still set.
     */
    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * Stops the spinner only when it is running, so it is harmless to call after a refresh that
     * never started.
     */
    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Dereferences mHomeLock, so the presenter may call this only when the lock was parsed in
     * init.
     */
    @Override
    public long getHomeId() {
        return mHomeLock.getHomeId();
    }

    @Override
    public void responseData(SmartLockBindingInfo smartLockBindingInfo) {
        updateData(smartLockBindingInfo);
    }

    /**
     * A null response or an empty binding list is ignored, and the old data and tiles stay on
     * screen. Every entry whose lock id matches overwrites the matched fields, so the last match
     * wins and each match can open its own dialog. initData runs even when nothing matched, and
     * then uses whatever mLockBindingItemBean held before.
     */
    private void updateData(SmartLockBindingInfo smartLockBindingInfo) {
        //返回数据不为空
        if (smartLockBindingInfo != null && smartLockBindingInfo.getBindingInfoList() != null && smartLockBindingInfo.getBindingInfoList().size() != 0) {
            mLockBindingInfo = smartLockBindingInfo;
            //房间列表所有的绑定门锁
            if (smartLockBindingInfo.getBindingInfoList() != null && smartLockBindingInfo.getBindingInfoList().size() > 0) {
                for (int i = 0; i < smartLockBindingInfo.getBindingInfoList().size(); i++) {
                    //判断房间内门锁绑定信息不为空
                    if (smartLockBindingInfo.getBindingInfoList().get(i) != null && smartLockBindingInfo.getBindingInfoList().get(i).getLock() != null && mHomeLock != null && smartLockBindingInfo.getBindingInfoList().get(i).getLock().getLockid() == mHomeLock.getLockId()) {
                        //获取当前门锁的绑定信息
                        mSmartLockBindingItemInfo = smartLockBindingInfo.getBindingInfoList().get(i);
                        //门锁绑定信息
                        mLockBindingItemBean = new LockBindingItemBean(mSmartLockBindingItemInfo);
                        // The status of the matched lock decides which dialog, if any, appears.
                        final int status = mSmartLockBindingItemInfo.getLock().getStatus();
                        final CustomDialog dialog = new CustomDialog();
                        //判断门锁状态是否停用
                        if (SmartLock.STATUS_DISABLED == status) {
                            dialog.showLockInactiveDialog(mContext, false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.closeDialog();
                                }
                            });
                            //门锁等待状态
                        } else if (SmartLock.STATUS_WAITING == status) {
                            dialog.showLockInactiveDialog(mContext, false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.closeDialog();
                                }
                            });
                            //门锁启用失败
                        } else if (SmartLock.STATUS_FAILED == status) {
                            // For a failed lock, both buttons close the dialog and also finish the
                            // screen.
                            dialog.showTwoBtnStyleDialog(this, true, R.string.lock_fail_enable,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.closeDialog();
                                            finish();
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.closeDialog();
                                            finish();
                                        }
                                    });
                        }
                    }
                }
            }
            initData();
        }
    }

    /**
     * Only shows a success toast. The list is not rebuilt here, so a swipe refresh is needed to
     * see synced data.
     */
    @Override
    public void syncLockInfoResponseData(SmartLockBindingInfo smartLockBindingInfo) {
        ToastUtils.showShortToast(mContext, getResources().getString(R.string.synchronous_success));
    }

    @Override
    public SmartLockBindingItemInfo getLockBindingItemInfo() {
        return mSmartLockBindingItemInfo;
    }

    /**
     * The presenter is unbound before it is destroyed, and then the field is set to null so
     * pending delayed runnables skip their call. Glide requests are paused only when the context
     * check passes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbindPresenter();
        destroyPresenter();
        this.mPresenter = null;

        if (isValidContextForGlide(this)) {
            GlideApp.with(this).pauseAllRequests();
        }
    }

    /**
     * Static so it keeps no hidden reference to the activity. A message with what 0 carries the
     * target ImageView in obj, plus a Bundle holding "url" and an optional serialized
     * "lockBindingGifBean". It loads the avatar and then marks that person's stored flag as shown.
     */
    public static class HandlerListener extends Handler {
        private WeakReference<DeviceManagementActivity> mWeakActivity;

        private HandlerListener(DeviceManagementActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Activity activity = mWeakActivity.get();
            // Messages with any other what value, or that arrive after the activity has been
            // collected, are dropped.
            if (activity != null && msg.what == 0) {
                ImageView imageView = (ImageView) msg.obj;
                Bundle data = msg.getData();
                String url = data.getString("url");
                LockBindingGifBean lockBindingGifBean = (LockBindingGifBean) data.getSerializable("lockBindingGifBean");

                LogUtils.showLog("url" + url);
                if (isValidContextForGlide(activity)) {
                    // An empty url loads the default head image, and that same image is also used
                    // as the placeholder and the error image.
                    if (StringUtil.isNullOrEmpty(url)) {
                        GlideApp.with(activity).load(activity.getResources().getDrawable(R.mipmap.head_portrait_big)).error(R.mipmap.head_portrait_big).placeholder(R.mipmap.head_portrait_big).into(imageView);
                    } else {
                        GlideApp.with(activity).load(url).error(R.mipmap.head_portrait_big).placeholder(R.mipmap.head_portrait_big).into(imageView);
                    }
                    // After the avatar is requested, the stored flag for this person is set to
                    // show=false and saved. The next initData then reuses the flag with show
                    // false.
                    if (lockBindingGifBean != null) {
                        List<LockBindingGifBean> lockBindingGifBeanList = CommonUtils.getLockBindingGifBeanList(lockBindingGifBean.getLockId());
                        if (lockBindingGifBeanList == null) {
                            lockBindingGifBeanList = new ArrayList<>();
                        }
                        if (lockBindingGifBeanList.size() > 0) {
                            // The nested class can call the outer class's private isHas through
                            // this cast.
                            long isHas = ((DeviceManagementActivity) activity).isHas(lockBindingGifBeanList, lockBindingGifBean.getPersonId());
                            if (-1 != isHas) {
                                if (lockBindingGifBeanList.get((int) isHas) != null) {
                                    lockBindingGifBeanList.get((int) isHas).setShow(false);
                                    try {
                                        String s = new Gson().toJson(lockBindingGifBeanList);
                                        SharedPreferencesUtils.getInstance().saveString("lockBindingGifList" + lockBindingGifBean.getLockId(), s);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns false for null or for an activity that is destroyed or finishing. Any
         * non-activity context counts as usable.
         */
        private static boolean isValidContextForGlide(Context context) {
            if (context == null) {
                return false;
            }
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                return !activity.isDestroyed() && !activity.isFinishing();
            }
            return true;
        }
    }

    /**
     * A swipe runs the same delayed request that init starts.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The unlock-people screen returns fresh binding info, which is parsed and shown
            // without a server request. Empty or missing data changes nothing.
            case 2:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String smartLockBindingInfoS = data.getExtras().getString("smartLockBindingInfo");
                    if (!StringUtil.isNullOrEmpty(smartLockBindingInfoS)) {
                        mLockBindingInfo = SmartLockBindingInfo.parse(smartLockBindingInfoS);
                        updateData(mLockBindingInfo);
                    }

                }
                break;
            // When the "more" screen reports RESULT_OK, that result is passed on to this screen's
            // caller and this screen closes.
            case 3:
                //清除信息
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            //添加成员返回数据刷新SmartLockBindingInfo
            case 7:
                if (resultCode == RESULT_OK) {
                    if (data.getExtras() != null) {
                        String smartLockBindingInfoS = data.getExtras().getString("smartLockBindingInfo");
                        String person = data.getExtras().getString("person");
                        if (!StringUtil.isNullOrEmpty(smartLockBindingInfoS)) {
                            List<LockBindingGifBean> lockBindingGifBeanList = CommonUtils.getLockBindingGifBeanList(mHomeLock.getLockId());
                            if (lockBindingGifBeanList == null) {
                                lockBindingGifBeanList = new ArrayList<>();
                            }
                            // With flags already stored, the file is written only when the
                            // returned person already has a flag. Otherwise the new flag is built
                            // but neither added nor saved.
                            if (lockBindingGifBeanList.size() > 0) {
                                if (StringUtil.isNotEmpty(person)) {
                                    LockBindingGifBean lockBindingGifBean = new LockBindingGifBean();
                                    try {
                                        Person personS = Person.parse(person);
                                        lockBindingGifBean.setShow(true);
                                        lockBindingGifBean.setLockId(mHomeLock.getLockId());
                                        lockBindingGifBean.setStatus(personS.getStatus());
                                        lockBindingGifBean.setPersonId(personS.getPersonid());
                                        long isHas = isHas(lockBindingGifBeanList, personS.getPersonid());
                                        if (-1 != isHas) {
                                            if (lockBindingGifBeanList.get((int) isHas) != null) {
                                                // Removing and then appending moves the replacement
                                                // to the end. For example, flags for persons [A, B,
                                                // C] with A returned become [B, C, A'].
                                                lockBindingGifBeanList.remove((int) isHas);
                                                lockBindingGifBeanList.add(lockBindingGifBean);
                                            }
                                            try {
                                                String s = new Gson().toJson(lockBindingGifBeanList);
                                                SharedPreferencesUtils.getInstance().saveString("lockBindingGifList" + mHomeLock.getLockId(), s);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // When nothing is stored, a single flag for the returned person
                                // becomes the whole stored list.
                                LockBindingGifBean lockBindingGifBean = new LockBindingGifBean();
                                if (StringUtil.isNotEmpty(person)) {
                                    try {
                                        Person personS = Person.parse(person);
                                        lockBindingGifBean.setShow(true);
                                        lockBindingGifBean.setLockId(mHomeLock.getLockId());
                                        lockBindingGifBean.setStatus(personS.getStatus());
                                        lockBindingGifBean.setPersonId(personS.getPersonid());
                                        lockBindingGifBeanList.add(lockBindingGifBean);
                                        try {
                                            String s = new Gson().toJson(lockBindingGifBeanList);
                                            SharedPreferencesUtils.getInstance().saveString("lockBindingGifList" + mHomeLock.getLockId(), s);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                            mLockBindingInfo = SmartLockBindingInfo.parse(smartLockBindingInfoS);
                            updateData(mLockBindingInfo);
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    refreshData();
                }
                break;
            // After a member is removed, flags with the returned person id are dropped and saved,
            // and the returned binding info is rebuilt. personId must be numeric text, because
            // Long.valueOf parses it.
            case 17:
                //删除成员获取最新的人员信息
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    String smartLockBindingInfoS = data.getExtras().getString("SmartLockBindingInfo");
                    //删除人员信息返回删除人员id
                    String personId = data.getExtras().getString("personId");
                    if (!StringUtil.isNullOrEmpty(smartLockBindingInfoS)) {
                        List<LockBindingGifBean> lockBindingGifBeanList = CommonUtils.getLockBindingGifBeanList(mHomeLock.getLockId());
                        if (lockBindingGifBeanList == null) {
                            lockBindingGifBeanList = new ArrayList<>();
                        }
                        if (lockBindingGifBeanList.size() > 0 && StringUtil.isNotEmpty(personId)) {
                            long isHas = isHas(lockBindingGifBeanList, Long.valueOf(personId));
                            if (-1 != isHas) {
                                for (int i = 0; i < lockBindingGifBeanList.size(); i++) {
                                    // The boxed Long from Long.valueOf is unboxed here, so this
                                    // compares the numbers and not object identity.
                                    if (lockBindingGifBeanList.get(i) == null || lockBindingGifBeanList.get(i).getPersonId() != Long.valueOf(personId)) {
                                        continue;
                                    }
                                    lockBindingGifBeanList.remove(i);
                                }
                                try {
                                    String s = new Gson().toJson(lockBindingGifBeanList);
                                    SharedPreferencesUtils.getInstance().saveString("lockBindingGifList" + mHomeLock.getLockId(), s);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        mLockBindingInfo = SmartLockBindingInfo.parse(smartLockBindingInfoS);
                        updateData(mLockBindingInfo);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same check as the handler's copy, used by onDestroy before Glide is paused.
     */
    private static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
}
