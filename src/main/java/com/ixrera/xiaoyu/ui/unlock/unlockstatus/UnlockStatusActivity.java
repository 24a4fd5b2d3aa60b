/*
 * Shows the state of one smart lock, offers actions on it, and hands the network work for them to
 * a presenter. init reads the lock from the launching intent, builds a list with a status header
 * and an action footer, binds the presenter and starts the first load. Each presenter request is
 * made from a runnable posted 500 ms after the refresh spinner is shown. Replies come back through
 * the View callbacks, which stop the spinner, redraw the header through initData, or rewrite the
 * cached "homeList" preference. Deleting a lock can lead on to deleting its home: removeResponse
 * calls deleteHouse when the returned home has no locks left.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockstatus;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.unlock.KeymakerEntity;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.ui.unlock.activity.heartbeat.HeartBeatCycleActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo.LockWarningInfoActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.password.unbind.PasswordActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.record.UnlockRecordActivity;
import com.ixrera.xiaoyu.ui.unlock.unlockpeoplelist.UnlockPeopleListActivity;
import com.ixrera.xiaoyu.ui.unlock.unlockstatus.adapter.UnlockManagerAdapter;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the swipe-refresh listener and as the presenter's view; the presenter gets this instance
 * through bindView and reads the lock, home id and device id back through the getters below.
 */
public class UnlockStatusActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        UnlockStatusContact.View {
    /**
     * Bound by ButterKnife and used at once by init, so both views must be bound before init runs.
     */
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private UnlockManagerAdapter mUnlockManagerAdapter;
    /**
     * Created empty in init and cleared when the lock is reinitialised.
     */
    private List<KeymakerEntity> mKeymakerEntityList;
    /**
     * Title-bar container whose click opens the bottom action menu set up in adapterListener.
     */
    private RelativeLayout mLlTitleRight;
    /**
     * Endless rotation built by rotateAnim, started on the sync icon and cancelled in
     * closeLoading, so rotateAnim must run before any reply can reach closeLoading.
     */
    private Animation mAnim;
    /**
     * Created lazily in bindPresenter; the delayed runnables check it for null before calling it.
     */
    private UnlockStatusContact.Presenter mPresenter;
    /**
     * Lock this screen shows, parsed from the "ToHouseLock" string in the intent's "bundle" extra.
     * Its lock id picks the matching binding entry, and it is serialized into every child screen's
     * bundle.
     */
    private HomeLock mLockItemData;
    /**
     * Last binding info that had a non-empty list (or any non-null one from a reinitialise),
     * passed serialized to the unlock-people and password screens; null until the first such
     * reply.
     */
    private SmartLockBindingInfo mSmartLockBindingInfo;
    /**
     * Binding entry whose lock id equals mLockItemData's; initData draws the header from it and
     * the presenter reads it through getSmartLockBindingItemInfo.
     */
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;

    /**
     * Header views cached by addHead so initData can update them without looking them up again.
     */
    private ImageView mIvStatus;
    private TextView mTvStatus;
    private LinearLayout mLlStatus;

    @Override
    protected int setContentView() {
        return R.layout.activity_unlock_status;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The lock is expected under "bundle" → "ToHouseLock"; init dereferences mLockItemData
        // right after, so a launcher must supply it.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                String lockInfo = bundle.getString("ToHouseLock");
                mLockItemData = HomeLock.parse(lockInfo);
            }
        }
        // No right-side text is passed for the title; the title-bar image is shown below with the
        // "more" icon instead.
        setTitle(mLockItemData.getName(), null);
        ImageView mIvTitleRight = findViewById(R.id.iv_title_right);
        mLlTitleRight = findViewById(R.id.ll_title_right);
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.mipmap.more);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // The spinner doubles as a busy flag: the delete-menu handler ignores taps while
        // isRefreshing() is true.
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        mKeymakerEntityList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // The adapter starts with null data; this screen only adds a header and a footer to it.
        mUnlockManagerAdapter = new UnlockManagerAdapter(R.layout.layout_add_unlock_people_item, null, mContext);
        mRecycleView.setAdapter(mUnlockManagerAdapter);
        // Order matters: the header views must exist before any reply reaches initData, and
        // rotateAnim must create mAnim before closeLoading can cancel it. The delayed runnable in
        // refreshData only runs after init returns, so the presenter is bound by then.
        addHead();
        addFooter();
        bindPresenter();
        refreshData();
        rotateAnim();
        adapterListener();
    }

    /**
     * Shows the spinner, then 500 ms later asks the presenter for the lock's binding data. The
     * reply arrives in responseData, and a failure arrives in showErrorMsg.
     */
    private void refreshData() {
        LogUtils.e("UnlockStatusActivity", "refreshData()");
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

    /**
     * The bottom dialog takes two handlers. The first only shows the "in development" toast. The
     * second asks for confirmation and then deletes the lock.
     */
    private void adapterListener() {
        mLlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //底部弹出操作菜单
                final CustomDialog dialog = new CustomDialog();
                dialog.showBottomStyleDialog(mContext, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.closeDialog();
                                String tips = getResources().getString(R.string.development_tips);
                                ToastUtils.showShortToast(mContext, tips);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.closeDialog();
                                // A load or action still in flight blocks deletion, so two
                                // presenter calls don't overlap.
                                if (mRefreshLayout.isRefreshing()) {
                                    return;
                                }
                                //删除设备
                                final CustomDialog customDialog = new CustomDialog();
                                // Falls back to an empty name when the lock or its name is null or
                                // empty, so the prompt reads head + desc with nothing between.
                                String lockName = "";
                                if (mLockItemData != null) {
                                    if (!StringUtil.isNullOrEmpty(mLockItemData.getName())) {
                                        lockName = mLockItemData.getName();
                                    }
                                }
                                customDialog.showTwoBtnStyleDialog(UnlockStatusActivity.this, true, getResources().getString(R.string.house_del_title_head) + lockName + getResources().getString(R.string.delete_lock_des), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        customDialog.closeDialog();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        customDialog.closeDialog();
                                        // The reply to deleteLock is handled in removeResponse,
                                        // which may go on to delete the whole home.
                                        mRefreshLayout.setRefreshing(true);
                                        mRefreshLayout.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mPresenter != null) {
                                                    mPresenter.deleteLock();
                                                }
                                            }
                                        }, 500);

                                    }
                                });
                            }
                        }
                );

            }
        });
    }

    /**
     * A swipe-down gesture reloads the same way as the first load in init.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Inflates with the list's parent so layout params resolve, but with attach false because the
     * adapter adds the view as its header. The status icon, text and container are kept in fields
     * for initData.
     */
    public void addHead() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_unlock_head_view, (ViewGroup) mRecycleView.getParent(), false);
        mUnlockManagerAdapter.addHeaderView(view);
        mIvStatus = view.findViewById(R.id.iv_status);
        mTvStatus = view.findViewById(R.id.tv_status);
        mLlStatus = view.findViewById(R.id.ll_status);

    }

    /**
     * Builds the footer of action rows. Each one opens a child screen, asks for confirmation
     * before a presenter call, or shows the "in development" toast.
     */
    public void addFooter() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_unlock_footer_view, (ViewGroup) mRecycleView.getParent(), false);
        mUnlockManagerAdapter.addFooterView(view);

        LinearLayout llAddUnlockPeople = view.findViewById(R.id.ll_add_unlock_people);
        LinearLayout llRecord = view.findViewById(R.id.ll_record);
        LinearLayout llPolice = view.findViewById(R.id.ll_police);
        LinearLayout llSynchronized = view.findViewById(R.id.ll_synchronization);
        LinearLayout llPassword = view.findViewById(R.id.ll_password);
        LinearLayout llRemove = view.findViewById(R.id.ll_remove);
        LinearLayout llHeartBeatCycle = view.findViewById(R.id.ll_heartbeat_cycle);
        LinearLayout llDoorLock = view.findViewById(R.id.ll_door_lock_log);
        // Captured by the sync handler below, which starts mAnim on it so the icon spins until
        // closeLoading cancels the animation.
        ImageView mIvSync = view.findViewById(R.id.iv_sync);

        //开锁人设置
        llAddUnlockPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UnlockPeopleListActivity.class);
                Bundle bundle = new Bundle();
                // Each child screen reads its own key names ("smartLockBindingInfo", "homeLock",
                // "ToHouseLock", "HomeLock"), so each key here must match what its target reads.
                bundle.putString("smartLockBindingInfo", ObjectSerialize.serialize(mSmartLockBindingInfo));
                bundle.putString("homeLock", ObjectSerialize.serialize(mLockItemData));
                intent.putExtra("bundle", bundle);
                // Request code 7; onActivityResult in this class only defers to the superclass.
                startActivityForResult(intent, 7);
            }
        });

        //开锁记录
        llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UnlockRecordActivity.class);
                Bundle bundle = new Bundle();
                // The value is the serialized string, stored through putSerializable, under the
                // same key that init reads.
                bundle.putSerializable("ToHouseLock", ObjectSerialize.serialize(mLockItemData));
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
            }
        });

        //警报设置
        llPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LockWarningInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ToHouseLock", ObjectSerialize.serialize(mLockItemData));
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
            }
        });

        //锁同步
        llSynchronized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CustomDialog dialog = new CustomDialog();
                // Asks for confirmation first; only the second button starts the sync.
                dialog.showTwoBtnStyleDialog(UnlockStatusActivity.this, true,
                        mContext.getString(R.string.synchronous_message_hint),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.closeDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.closeDialog();
                                // The spin and the spinner both run until
                                // syncLockInfoResponseData, or another path that calls
                                // closeLoading, stops them.
                                mIvSync.startAnimation(mAnim);
                                mRefreshLayout.setRefreshing(true);
                                mRefreshLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mPresenter != null) {
                                            mPresenter.synchronizationLock();
                                        }
                                    }
                                }, 500);

                            }
                        });
            }
        });

        //密码
        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ToHouseLock", ObjectSerialize.serialize(mLockItemData));
                bundle.putString("SmartLockBindingInfo", ObjectSerialize.serialize(mSmartLockBindingInfo));
                intent.putExtra("bundle", bundle);
                // Request code 10 for the password screen.
                startActivityForResult(intent, 10);
            }
        });

        llRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remove row resets the lock through initLock rather than deleting it;
                // deletion is reached from the title-bar menu.
                removeInfo();
            }
        });

        //心跳周期
        llHeartBeatCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, HeartBeatCycleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HomeLock", ObjectSerialize.serialize(mLockItemData));
                i.putExtra("bundle", bundle);
                startActivity(i);
            }
        });

        //门锁日志
        llDoorLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tips = getResources().getString(R.string.development_tips);
                ToastUtils.showShortToast(mContext, tips);
            }
        });
    }

    /**
     * Confirms with the lock name, falling back to empty as in the delete prompt. Then, after the
     * usual 500 ms delay, it asks the presenter to initialise the lock, and the reply arrives in
     * responseInitLock.
     */
    private void removeInfo() {
        final CustomDialog dialog = new CustomDialog();
        String lockName = "";
        if (mLockItemData != null) {
            if (!StringUtil.isNullOrEmpty(mLockItemData.getName())) {
                lockName = mLockItemData.getName();
            }
        }
        dialog.showTwoBtnStyleDialog(UnlockStatusActivity.this, true, lockName + getResources().getString(R.string.reset_des), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.closeDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.closeDialog();
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            //锁初始化
                            mPresenter.initLock();
                        }
                    }
                }, 500);

            }
        });
    }


    @Override
    public void showToastMsg(int msgId) {
        closeLoading();
    }

    @Override
    public void showErrorMsg(int errorCode) {
        super.showErrorMsg(errorCode);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (Message.internalError == errorCode) {
            handleNetworkError(42, this);
        } else if (Message.dboperationError == errorCode) {
            handleDbOperationError(50);
        }
        if (Message.lockNotEnabled == errorCode) {
            final CustomDialog dialog = new CustomDialog();
            dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.closeDialog();
                }
            });
        }
    }


    @Override
    public String getDeviceID() {
        // Device id the presenter sends with its requests, taken from the application object.
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    /**
     * Full turn around the view's centre, 0 to 360 degrees, every 2000 ms at constant speed,
     * restarting endlessly until cancelled. fillAfter keeps the last transform applied.
     */
    private void rotateAnim() {
        mAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        /* 动画效果保持*/
        mAnim.setFillAfter(true);
        mAnim.setDuration(2000);// 设置动画时间
        /* 设置为线性旋转 */
        mAnim.setInterpolator(new LinearInterpolator());
        mAnim.setRepeatCount(Animation.INFINITE);// 动画重复
        mAnim.setRepeatMode(Animation.RESTART);// 动画重复模式
    }

    @Override
    public void responseData(SmartLockBindingInfo smartLockBindingInfo) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A null reply or an empty binding list returns early, so the stored binding info and the
        // header keep their earlier values.
        if (smartLockBindingInfo != null) {
            if (smartLockBindingInfo.getBindingInfoList() != null && smartLockBindingInfo.getBindingInfoList().size() != 0) {
                mSmartLockBindingInfo = smartLockBindingInfo;
            } else {
                return;
            }
        } else {
            return;
        }
        if (mSmartLockBindingInfo != null && mSmartLockBindingInfo.getBindingInfoList() != null && mSmartLockBindingInfo.getBindingInfoList().size() > 0) {
            // The loop has no break, so the last matching entry wins. For example, entries with
            // lock ids 3, 5, 5 and a current lock id of 5 select the third. If nothing matches,
            // mSmartLockBindingItemInfo keeps its earlier value, which is null on the first load.
            for (int i = 0; i < mSmartLockBindingInfo.getBindingInfoList().size(); i++) {
                if (mSmartLockBindingInfo.getBindingInfoList().get(i) != null && mSmartLockBindingInfo.getBindingInfoList().get(i).getLock() != null
                        && (mLockItemData != null)) {
                    if (mSmartLockBindingInfo.getBindingInfoList().get(i).getLock().getLockid() == mLockItemData.getLockId()) {
                        mSmartLockBindingItemInfo = mSmartLockBindingInfo.getBindingInfoList().get(i);
                    }
                }
            }
        }
        initData();

    }

    /**
     * Maps the matched lock's status to a string id, shows the icon and text for it, and then uses
     * that id to pick the header click behaviour. action stays 0 when there is no matched entry or
     * the status is none of the four known ones, and then nothing changes.
     */
    private void initData() {
        int action = 0;
        if (mSmartLockBindingItemInfo != null && mSmartLockBindingItemInfo.getLock() != null) {
            int status = mSmartLockBindingItemInfo.getLock().getStatus();
            if (SmartLock.STATUS_DISABLED == status) {
                //锁不可用
                action = R.string.lock_disabled;
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.prompt_big);
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.lock_disabled);
            } else if (SmartLock.STATUS_ENABLED == status) {
                //锁已启用
                action = R.string.lock_enabled;
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.success);
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.lock_enabled);
            } else if (SmartLock.STATUS_WAITING == status) {
                //锁在同步中
                action = R.string.lock_waiting;
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.in_synchronous);
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.lock_waiting);
            } else if (SmartLock.STATUS_FAILED == status) {
                //锁初始化失败
                action = R.string.lock_fail_enable;
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.prompt_big);
                mTvStatus.setVisibility(View.VISIBLE);
                // The header text here is lock_fail, while the click dialog below uses action,
                // which is lock_fail_enable.
                mTvStatus.setText(R.string.lock_fail);
            }
        }
        //锁正常可进行操作
        if (action == R.string.lock_enabled) {
        } else if (action == R.string.lock_disabled) {
            //锁被禁用时不可进行操作
            mLlStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final CustomDialog dialog = new CustomDialog();
                    dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.closeDialog();
                        }
                    });
                }
            });
        } else if (action == R.string.lock_waiting) {
            //锁同步
            mLlStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final CustomDialog dialog = new CustomDialog();
                    dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.closeDialog();
                        }
                    });
                }
            });
        } else if (action != 0) {
            //初始化失败
            int finalAction = action;
            mLlStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final CustomDialog dialog = new CustomDialog();
                    dialog.showTwoBtnStyleDialog(UnlockStatusActivity.this, true,
                            getResources().getString(finalAction), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.closeDialog();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.closeDialog();
                                }
                            });
                }
            });
        }
    }

    @Override
    public SmartLockBindingItemInfo getSmartLockBindingItemInfo() {
        return mSmartLockBindingItemInfo;
    }

    @Override
    public void showIntMsg(int msgId) {
        ToastUtils.showShortToast(mContext, getResources().getString(msgId));
        closeLoading();
    }

    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mAnim.cancel();

    }

    @Override
    public void syncLockInfoResponseData(SmartLockBindingInfo smartLockBindingInfo) {
        closeLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showShortToast(mContext, getResources().getString(R.string.synchronous_success));
    }

    /**
     * 删除锁后更新本地保存的家信息
     */
    @Override
    public void removeResponse(Home home) {
        closeLoading();
        if (home != null) {
            if (home.getLocks() != null && home.getLocks().size() > 0) {
                String oneHomeInfo = SharedPreferencesUtils.getInstance().getString("homeList");
                if (StringUtil.isNullOrEmpty(oneHomeInfo)) {
                    List<Home> list = new ArrayList<>();
                    list.add(home);
                    Home[] homes = new Home[list.size()];
                    list.toArray(homes);
                    String output = ObjectSerialize.serialize(homes);
                    SharedPreferencesUtils.getInstance().saveString("homeList", output);
                } else {
                    Home[] arrays = Home.parseArray(oneHomeInfo);
                    List<Home> list = new ArrayList<Home>(Arrays.asList(arrays));
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getId() == home.getId()) {
                                list.remove(i);
                                list.add(i, home);
                                break;
                            }
                        }
                    }
                    Home[] homes = new Home[list.size()];
                    list.toArray(homes);
                    String output = ObjectSerialize.serialize(homes);
                    SharedPreferencesUtils.getInstance().saveString("homeList", output);
                }
                showIntMsg(R.string.del_success);
                // Event 14 follows a lock-only deletion; it is posted before finish so other
                // screens can react.
                EventBus.getDefault().post(new CommonMessageEvent(14));
                finish();
            } else if (home.getLocks() != null && home.getLocks().size() <= 0) {
                deleteHouse();
            } else if (home.getLocks() == null) {
                deleteHouse();
            }
        }
    }


    /**
     * Same 500 ms delayed pattern as the other presenter calls; the spinner stays on until
     * responseRemoveHouse or an error.
     */
    private void deleteHouse() {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.deleteHouse();
                }
            }
        }, 500);
    }

    @Override
    public void responseRemoveHouse(Home[] homes) {
        showIntMsg(R.string.del_success);
        if (homes != null && homes.length > 0) {
            String output = ObjectSerialize.serialize(homes);
            SharedPreferencesUtils.getInstance().saveString("homeList", output);
        } else {
            String oneHomeInfo = SharedPreferencesUtils.getInstance().getString("homeList");
            if (!StringUtil.isNullOrEmpty(oneHomeInfo)) {
                Home[] arrays = Home.parseArray(oneHomeInfo);
                List<Home> list = new ArrayList<Home>(Arrays.asList(arrays));
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == mLockItemData.getHomeId()) {
                            list.remove(i);
                            break;
                        }
                    }
                }
                Home[] homeLists = new Home[list.size()];
                list.toArray(homeLists);
                String output = ObjectSerialize.serialize(homeLists);
                SharedPreferencesUtils.getInstance().saveString("homeList", output);
            }
        }
        // Event 1 follows a home deletion, as opposed to 14 for a lock-only deletion, and the
        // screen then closes.
        EventBus.getDefault().post(new CommonMessageEvent(1));
        finish();
    }

    @Override
    public void responseInitLock(SmartLockBindingInfo bindingInfo) {
        closeLoading();
        ToastUtils.showShortToast(mContext, getResources().getString(R.string.init_lock_success));
        if (bindingInfo != null) {
            if (mKeymakerEntityList != null && mKeymakerEntityList.size() > 0) {
                mKeymakerEntityList.clear();
            }
            mSmartLockBindingInfo = bindingInfo;
            if (bindingInfo.getBindingInfoList() != null) {
                for (int i = 0; i < bindingInfo.getBindingInfoList().size(); i++) {
                    SmartLockBindingItemInfo item = bindingInfo.getBindingInfoList().get(i);
                    if (item != null && item.getLock() != null && mLockItemData != null
                            && item.getLock().getLockid() == mLockItemData.getLockId()) {
                        mSmartLockBindingItemInfo = item;
                    }
                }
            }
        }
        initData();
    }

    @Override
    public HomeLock getHomeLock() {
        return mLockItemData;
    }


    /**
     * Reuses an existing presenter, so calling this again only rebinds the view.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new UnlockStatusPresenter();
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
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public long getHomeId() {
        return mLockItemData.getHomeId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
