/*
 * Shows every lock of every home as one scrollable list, with a warning header, a title header
 * holding the add button, and an empty view with a banner and a scan entry. Homes arrive
 * serialized in the arguments or through refreshHomeListEvent, and initData flattens them into one
 * item per lock. pollingRequestData then takes the lock at `position`, stores it and its home id,
 * and after 500 ms asks the presenter for data. The answer returns through responseData;
 * updateData and initPersonData build up to five unlock-people entries for that lock and call
 * initData again, which schedules the next request. Swipe refreshes and successful activity
 * results are passed to the host activity through OnFragmentInteractionListener.
 */
package com.ixrera.xiaoyu.ui.lock_device.lock_list_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.lock_device.LockBindingItemBean;
import com.ixrera.xiaoyu.common.bean.lock_device.LockListItem;
import com.ixrera.xiaoyu.common.bean.lock_device.UnlockPeopleListBean;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.common.event.FragmentEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.ui.lock_device.adapter.LockListAdapter;
import com.ixrera.xiaoyu.ui.lock_device.banner_holder.BannerHolder;
import com.ixrera.xiaoyu.ui.lock_device.device_management.DeviceManagementActivity;
import com.ixrera.xiaoyu.ui.lock_device.input.InputSerialActivity;
import com.ixrera.xiaoyu.ui.lock_device.scan.ScanCodeActivity;
import com.ixrera.xiaoyu.ui.lock_device.scene.IntelligentSceneActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.MessageHintUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment representing a list of Items.
 */
public class LockListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        FragmentEvent.FragmentEventListener, NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener, LockListContract.View {

    /**
     * Request code for the scene screen opened after a scan; in onActivityResult, RESULT_OK, 18
     * and 19 under this code all refresh.
     */
    private final int mRequestCode = 1;
    /**
     * Request code for the manual serial-input screen; only RESULT_OK refreshes.
     */
    private final int mRequestCodeInput = 2;
    /**
     * Request code for the device-management screen opened from a list item; only RESULT_OK
     * refreshes.
     */
    private final int mRequestCodeDelLock = 3;
    /**
     * Passed to IntentIntegrator, so the scanner's result comes back to onActivityResult under
     * this code.
     */
    private final int TO_SCAN_QR = 10001;
    /**
     * Source list for initData; filled in onCreate from the arguments and replaced by
     * refreshHomeListEvent.
     */
    private List<Home> mHomeList;
    /**
     * Home id of the lock being polled; set in pollingRequestData and returned by getHomeId.
     */
    private long homeId;
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout mLlScan;
    private LinearLayout mLlMsgView;
    private ImageButton mImageButton;
    private View mViewEmpty;
    private ImageView mIvMsgIcon;
    private TextView mTvMsgContent;
    private Banner mEmptyBanner;
    /**
     * Flattened list with one item per lock, rebuilt from scratch on every initData call.
     */
    private ArrayList<LockListItem> mRes;
    private BannerHolder mBannerHolder;
    private LockListAdapter mAdapter;
    private LockListContract.Presenter mPresenter;
    /**
     * Unlock-people entries for the polled lock; initData attaches them only to the item whose
     * lock id equals pollingHomeLock's.
     */
    private List<UnlockPeopleListBean> mPeopleBeanList;
    private SmartLockBindingInfo mLockBindingInfo;
    /**
     * Index into mRes of the lock being polled; onRefresh resets it to 0 and only stopPolling
     * advances it.
     */
    private int position = 0;
    /**
     * Lock chosen by the latest pollingRequestData call; updateData matches binding entries
     * against its lock id.
     */
    private HomeLock pollingHomeLock;
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;
    private LockBindingItemBean mLockBindingItemBean;

    public LockListFragment() {
    }

    /**
     * Homes are serialized to one string under "homeList"; a null or empty list leaves that key
     * out of the bundle.
     */
    public static LockListFragment newInstance(List<Home> list) {
        LockListFragment fragment = new LockListFragment();
        Bundle bundle = new Bundle();
        if (list != null && list.size() > 0) {
            String serialize = ObjectSerialize.serialize(list.toArray(new Home[list.size()]));
            bundle.putString("homeList", serialize);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String homeListStr = getArguments().getString("homeList");
            Home[] homes = Home.parseArray(homeListStr);
            // Wrapping Arrays.asList in a new ArrayList gives a list that can grow and shrink,
            // which a fixed-size array view cannot.
            mHomeList = new ArrayList<>(Arrays.asList(homes));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_list, container, false);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Set the adapter
        init(view);
        return view;
    }

    /**
     * The order matters: initListener needs mImageButton and mLlScan, which are found earlier, and
     * bindPresenter runs before initData so the delayed request started by initData can reach a
     * presenter.
     */
    private void init(View view) {
        LogUtils.e("LockListFragment", "init()");
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);

        // Set the adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new LockListAdapter(R.layout.layout_lock_list_item, mRes);
        recyclerView.setAdapter(mAdapter);
        // The parent is passed only for layout params; attachToRoot is false because the adapter
        // adds the view as a header.
        View headerView = getLayoutInflater().inflate(R.layout.layout_warning, (ViewGroup) recyclerView.getParent(), false);
        mAdapter.addHeaderView(headerView);
        View headTitle = getLayoutInflater().inflate(R.layout.layout_head_title, (ViewGroup) recyclerView.getParent(), false);
        mImageButton = (ImageButton) headTitle.findViewById(R.id.ib_add_lock);
        mAdapter.addHeaderView(headTitle);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_lock_empty, (ViewGroup) recyclerView.getParent(), false);
        mEmptyBanner = (Banner) emptyView.findViewById(R.id.banner);
        mLlScan = (LinearLayout) emptyView.findViewById(R.id.ll_scan);
        mAdapter.setEmptyView(emptyView);
        initBanner(mEmptyBanner);

        // These widgets in the warning header are toggled by networkChangeEvent.
        mViewEmpty = headerView.findViewById(R.id.view_empty);
        mLlMsgView = (LinearLayout) headerView.findViewById(R.id.ll_msg_view);
        mIvMsgIcon = (ImageView) headerView.findViewById(R.id.iv_msg_icon);
        mTvMsgContent = (TextView) headerView.findViewById(R.id.tv_msg_content);
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());
        bindPresenter();
        initListener();
        initData();
    }

    /**
     * A single image page that auto-plays with a 3000 ms delay; the creator hands out one shared
     * BannerHolder instance.
     */
    private void initBanner(Banner banner) {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.guide_banner);
        banner.setAutoPlay(true)
                .setPages(list, new HolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        if (mBannerHolder == null) {
                            mBannerHolder = new BannerHolder();
                        }
                        return mBannerHolder;
                    }
                })
                .setDelayTime(3000).start();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items lacking a home or a lock are ignored; otherwise both are serialized into a
                // nested "bundle" extra and the screen is opened under mRequestCodeDelLock.
                LockListItem item = (LockListItem) adapter.getItem(position);
                if (item != null && item.getHome() != null && item.getHomeLock() != null) {
                    Home home = item.getHome();
                    HomeLock homeLock = item.getHomeLock();
                    Intent intent = new Intent(mContext, DeviceManagementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("home", ObjectSerialize.serialize(home));
                    bundle.putString("homeLock", ObjectSerialize.serialize(homeLock));
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, mRequestCodeDelLock);
                }
            }
        });
        mImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans QR codes only, with camera 0, a beep and no saved barcode image; the
                // result comes back under TO_SCAN_QR.
                IntentIntegrator.forSupportFragment(LockListFragment.this)
                        .setCaptureActivity(ScanCodeActivity.class)
                        .setRequestCode(TO_SCAN_QR)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .setPrompt("\u8bf7\u5bf9\u51c6\u7535\u6c60\u540e\u76d6\u7684\u4e8c\u7ef4\u7801")
                        .setCameraId(0)//前后摄像头专用代码
                        .setBeepEnabled(true)
                        .setBarcodeImageEnabled(false)
                        .initiateScan();
            }
        });

        mLlScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scan setup as the add button, reached from the empty view when there are no
                // locks.
                IntentIntegrator.forSupportFragment(LockListFragment.this)
                        .setCaptureActivity(ScanCodeActivity.class)
                        .setRequestCode(TO_SCAN_QR)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .setPrompt("\u8bf7\u5bf9\u51c6\u7535\u6c60\u540e\u76d6\u7684\u4e8c\u7ef4\u7801")
                        .setCameraId(0)//前后摄像头专用代码
                        .setBeepEnabled(true)
                        .setBarcodeImageEnabled(false)
                        .initiateScan();
            }
        });
    }

    /**
     * The spinner shows at once, and the host is asked for data 500 ms later; mListener is checked
     * again inside the runnable because onDetach can clear it during the delay.
     */
    private void refreshData() {
        LogUtils.e("LockListFragment", "refreshData()");
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mListener) {
                    mListener.refreshDataEvent();
                }
            }
        }, 500);
    }

    /**
     * Does nothing once position reaches the list size, which ends polling until onRefresh resets
     * it. Example: with 3 locks, position 2 polls the third lock; after stopPolling, position 3
     * fails the check and no request is sent.
     */
    private void pollingRequestData(ArrayList<LockListItem> list) {
        if (null != list && list.size() > 0) {
            LogUtils.showLog("position" + position);
            LogUtils.showLog("data" + list.size());
            if (position < list.size() && list.get(position) != null && list.get(position).getHomeLock() != null) {
                homeId = list.get(position).getHomeLock().getHomeId();
                pollingHomeLock = list.get(position).getHomeLock();
                // The delay is posted on the refresh layout; mPresenter is checked again because
                // onDestroy sets it to null.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mPresenter) {
                            mPresenter.onRequestData();
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Example: two homes with 2 and 1 locks give 3 items in home order. Each rebuild creates new
     * items, so only the polled lock's item carries the people list.
     */
    private void initData() {
        LogUtils.showLog("initData");
        mRes = new ArrayList<>();
        if (mHomeList != null && mHomeList.size() > 0) {
            for (int i = 0; i < mHomeList.size(); i++) {
                Home home = mHomeList.get(i);
                if (home != null && home.getLocks() != null && home.getLocks().size() > 0) {
                    for (int j = 0; j < home.getLocks().size(); j++) {
                        LockListItem item = new LockListItem();
                        // Locks are matched by lock id, not by object identity, since the home
                        // list may have been replaced since the lock was polled.
                        if (null != mPeopleBeanList && null != pollingHomeLock && pollingHomeLock.getLockId() == home.getLocks().get(j).getLockId()) {
                            item.setUnlockPeopleList(mPeopleBeanList);
                        }
                        item.setHome(home);
                        item.setHomeLock(home.getLocks().get(j));
                        mRes.add(item);
                    }
                }
            }
        }
        // The old data is cleared before addData; without this, each rebuild would append a second
        // copy of every lock.
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.addData(mRes);
        // Starts or continues the poll at the current position, so every rebuild schedules another
        // request.
        pollingRequestData(mRes);
    }

    /**
     * Auto-play is resumed here and paused in onStop so the banner runs only while the fragment is
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != mEmptyBanner) {
            mEmptyBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mEmptyBanner) {
            mEmptyBanner.stopAutoPlay();
        }
    }

    /**
     * Runs on the main thread; any CommonMessageEvent, including the code 0 this fragment posts
     * after activity results, stops the refresh spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(CommonMessageEvent messageEvent) {
        closeLoading();
        LogUtils.e("LockListFragment", "onPostEventBus()");
        if (0 == messageEvent.getMessage()
                || 13 == messageEvent.getMessage()
                || 14 == messageEvent.getMessage()) {

        } else {
            messageEvent.getMessage();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 restarts polling from the first lock once the new data arrives.
        position = 0;
        refreshData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener or attaching fails with a RuntimeException;
        // mContext is set only in this branch.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mContext = context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both are cleared so delayed runnables and callbacks skip the host after detachment.
        mListener = null;
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void closeLoading() {
        // Clears the spinner only when it is showing, so repeated calls are harmless.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public long getHomeId() {
        return homeId;
    }

    @Override
    public void responseData(SmartLockBindingInfo bindingInfo) {
        updateData(bindingInfo);
    }

    /**
     * A null or empty response is ignored and the previous state is kept. Among the entries, the
     * last one whose lock id matches the polled lock wins; if none match, mLockBindingItemBean
     * keeps its value from an earlier response.
     */
    private void updateData(SmartLockBindingInfo bindingInfo) {
        if (bindingInfo == null || bindingInfo.getBindingInfoList() == null || bindingInfo.getBindingInfoList().size() == 0) {
            return;
        }
        mLockBindingInfo = bindingInfo;
        if (bindingInfo.getBindingInfoList() != null && bindingInfo.getBindingInfoList().size() > 0) {
            for (int i = 0; i < bindingInfo.getBindingInfoList().size(); i++) {
                if (null != bindingInfo.getBindingInfoList().get(i)
                        && null != bindingInfo.getBindingInfoList().get(i).getLock()
                        && null != pollingHomeLock
                        && bindingInfo.getBindingInfoList().get(i).getLock().getLockid() == pollingHomeLock.getLockId()) {
                    mSmartLockBindingItemInfo = bindingInfo.getBindingInfoList().get(i);
                    mLockBindingItemBean = new LockBindingItemBean(mSmartLockBindingItemInfo);
                }
            }
        }
        initPersonData();
    }

    /**
     * The list is emptied first; when the response has no people, the method returns before
     * initData, so the list is not rebuilt and no further request is scheduled by this response.
     */
    private void initPersonData() {
        mPeopleBeanList = new ArrayList<>();
        if (mLockBindingInfo == null || mLockBindingInfo.getPeople() == null || mLockBindingInfo.getPeople().size() <= 0) {
            return;
        }
        List<Person> people = mLockBindingInfo.getPeople();
        if (mLockBindingItemBean != null && mLockBindingItemBean.getItem() != null && mLockBindingItemBean.getItem().getBindingInfo() != null && mLockBindingItemBean.getItem().getBindingInfo().size() > 0) {
            List<BindingLockPerson> bindingInfo = mLockBindingItemBean.getItem().getBindingInfo();
            if (people != null && people.size() > 0 && bindingInfo != null && bindingInfo.size() > 0) {
                // at most the first five bound people are shown
                for (int i = 0; i < (bindingInfo.size() > 5 ? 5 : bindingInfo.size()); i++) {
                    for (int j = 0; j < people.size(); j++) {
                        if (null != bindingInfo.get(i) && null != people.get(j) && bindingInfo.get(i).getPersonid() == people.get(j).getPersonid()) {
                            UnlockPeopleListBean unlockPeopleListBean = new UnlockPeopleListBean(false, people.get(j), bindingInfo.get(i), pollingHomeLock);
                            mPeopleBeanList.add(unlockPeopleListBean);
                        }
                    }
                }
            }
        }
        // Rebuilds the list with the new people attached, and pollingRequestData inside it sends
        // the next request.
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every accepted result refreshes through the host and posts CommonMessageEvent(0); other
        // result codes are ignored.
        switch (requestCode) {
            case mRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    LogUtils.showLog("add_lock");
                    refreshData();
                    EventBus.getDefault().post(new CommonMessageEvent(0));
                } else if (18 == resultCode) {
                    refreshData();
                    EventBus.getDefault().post(new CommonMessageEvent(0));
                } else if (19 == resultCode) {
                    refreshData();
                    EventBus.getDefault().post(new CommonMessageEvent(0));
                }
                break;
            case mRequestCodeInput:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                    EventBus.getDefault().post(new CommonMessageEvent(0));
                }
                break;
            // Request code 17 is handled like 18 and 19 under mRequestCode.
            case 17:
                if (18 == resultCode) {
                    refreshData();
                    EventBus.getDefault().post(new CommonMessageEvent(0));
                }
                if (19 == resultCode) {
                    refreshData();
                    EventBus.getDefault().post(new CommonMessageEvent(0));
                }
                break;
            case mRequestCodeDelLock:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                    EventBus.getDefault().post(new CommonMessageEvent(0));
                }
                break;
            case TO_SCAN_QR:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful scan with a non-empty SCAN_RESULT opens the scene screen with
                    // the trimmed serial under mRequestCode; the return has the same effect as the
                    // break.
                    if (data.getExtras() != null) {
                        String content = data.getStringExtra("SCAN_RESULT");
                        if (!StringUtil.isNullOrEmpty(content)) {
                            LogUtils.showLog("scan----->" + content);
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.read_success));
                            Intent sceneIntent = new Intent(mContext, IntelligentSceneActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("SerialNumber", content.trim());
                            sceneIntent.putExtra("bundle", bundle);
                            startActivityForResult(sceneIntent, mRequestCode);
                        }
                    }
                    return;
                } else if (resultCode == 20) {
                    // 手动输入序列号的界面
                    Intent inputIntent = new Intent(mContext, InputSerialActivity.class);
                    startActivityForResult(inputIntent, mRequestCodeInput);
                }
                break;
        }
    }

    /**
     * The next pollingRequestData call, made after the next rebuild, picks the following lock.
     */
    @Override
    public void stopPolling() {
        // move polling on to the next lock
        ++position;
    }

    @Override
    public void fragmentEvent(long wildCard) {
        // Only a zero value stops the spinner; any other value is ignored.
        if (0L == wildCard) {
            closeLoading();
        }
    }

    @Override
    public void networkChangeEvent(NetworkChangeEvent networkChangeEvent) {
        LogUtils.showLog("list_NetworkChangeEvent");
        // The connected types refresh and hide the message bar, NETWORK_NO shows the no-connection
        // message and hides the spacer, and NETWORK_UNKNOWN changes nothing.
        switch (networkChangeEvent.getNetworkType()) {
            case NETWORK_2G:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_3G:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_4G:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_NO:
                mLlMsgView.setVisibility(View.VISIBLE);
                mIvMsgIcon.setImageResource(R.mipmap.prompt);
                mTvMsgContent.setText(R.string.no_connection);
                mViewEmpty.setVisibility(View.GONE);
                break;
            case NETWORK_WIFI:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_ETHERNET:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_UNKNOWN:
                break;
            default:
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void refreshHomeListEvent(List<Home> list) {
        // The given list becomes mHomeList as is. position is not reset, so polling continues at
        // the same index in the new list.
        this.mHomeList = list;
        initData();
    }

    @Override
    public String getDeviceID() {
        // Uses mContext, which is null before onAttach and after onDetach.
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgId) {
        ToastUtils.showShortToast(mContext, getResources().getString(msgId));
    }

    @Override
    public void showErrorMsg(int errorCode) {
        MessageHintUtils.showMsgHint(mContext, errorCode);
    }

    public void bindPresenter() {
        // An existing presenter is reused; the view is bound each time.
        if (mPresenter == null) {
            mPresenter = new LockListPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding comes before onDestroy, and the field is then set to null, so a pending
        // delayed request is skipped.
        unbindPresenter();
        destroyPresenter();
    }

    /**
     * Implemented by the host activity; refreshDataEvent is called 500 ms after a refresh starts.
     */
    public interface OnFragmentInteractionListener {
        void refreshDataEvent();
    }

}
