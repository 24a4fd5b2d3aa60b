/*
 * Shows the unlock people bound to one home lock as a horizontal, non-scrolling row, with an empty
 * view that carries a guide banner and a scan entry. The lock arrives as a serialized string
 * argument. onCreateView registers on EventBus, builds the views and binds a
 * DeviceManagementPresenter, and the presenter's responseData feeds updateData and then initData,
 * which builds the adapter list and stores per-person animation state in SharedPreferences. Swipe
 * refresh goes through the host activity, which must implement OnFragmentInteractionListener; lock
 * changes go to the presenter. HandlerListener handles image-load messages and clears a person's
 * animation flag once their picture is loaded.
 */
package com.ixrera.xiaoyu.ui.lock_device.lock_single_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.lock_device.HomeLockItem;
import com.ixrera.xiaoyu.common.bean.lock_device.LockBindingGifBean;
import com.ixrera.xiaoyu.common.bean.lock_device.LockBindingItemBean;
import com.ixrera.xiaoyu.common.bean.lock_device.UnlockPeopleBean;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.common.event.FragmentEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.ui.lock_device.adapter.LockSingleAdapter;
import com.ixrera.xiaoyu.ui.lock_device.banner_holder.BannerHolder;
import com.ixrera.xiaoyu.ui.lock_device.device_management.DeviceManagementActivity;
import com.ixrera.xiaoyu.ui.lock_device.device_management.DeviceManagementContract;
import com.ixrera.xiaoyu.ui.lock_device.device_management.DeviceManagementPresenter;
import com.ixrera.xiaoyu.ui.lock_device.input.InputSerialActivity;
import com.ixrera.xiaoyu.ui.lock_device.scan.ScanCodeActivity;
import com.ixrera.xiaoyu.ui.lock_device.scene.IntelligentSceneActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.MessageHintUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.grid_item.CustomLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单个锁 fragment
 */
/*A simple {@link Fragment} subclass.
 * Use the {@link LockSingleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LockSingleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
    FragmentEvent.FragmentRefreshHomeLockEventListener,NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener,
    DeviceManagementContract.View {

  /**
   * Spinner state is cleared only through closeLoading, which assumes this view has already been
   * created.
   */
  private SwipeRefreshLayout mRefreshLayout;

  private LockSingleAdapter mAdapter;

  /**
   * Wrapper around mSmartLockBindingItemInfo; initData reads the bound people of this lock from
   * it.
   */
  private LockBindingItemBean mLockBindingItemBean;
  /**
   * Binding entry whose lock id equals mHomeLock's. It is set by updateData and left unchanged
   * when no entry matches.
   */
  private SmartLockBindingItemInfo mSmartLockBindingItemInfo;

  /**
   * Last non-empty binding response; initData reads its people list.
   */
  private SmartLockBindingInfo mLockBindingInfo;

  private Banner mBanner;
  private BannerHolder mBannerHolder;
  private Banner mEmptyBanner;
  private LinearLayout mLlScan;
  private View mViewEmpty;
  private LinearLayout mLlMsgView;
  private ImageView mIvMsgIcon;
  private TextView mTvMsgContent;

  private DeviceManagementContract.Presenter mPresenter;

  /**
   * Request code for IntelligentSceneActivity, which opens after a successful scan.
   */
  private final int mRequestCode = 1;
  /**
   * Request code for the manual serial input screen, reached when the scanner returns result code
   * 20.
   */
  private final int mRequestCodeInput = 2;
  /**
   * Request code passed to the QR scanner and matched in onActivityResult.
   */
  private final int TO_SCAN_QR = 10001;

  /**
   * Rebuilt from scratch on every initData call and then appended to the adapter.
   */
  private List<UnlockPeopleBean> mPeopleBeanList;

  /**
   * Lock shown by this fragment, parsed from arguments in onCreate and replaced by
   * refreshHomeLockEvent. getHomeId and initData dereference it.
   */
  private HomeLock mHomeLock;

  /**
   * Set only in onAttach and cleared in onDetach, so it is null outside the attached period.
   */
  private Context mContext;
  private OnFragmentInteractionListener mListener;

  /**
   * The HomeLock travels as a string under "homeLock"; onCreate parses that same key back.
   */
  public static LockSingleFragment newInstance(HomeLock homeLock) {
    LockSingleFragment fragment = new LockSingleFragment();
    Bundle args = new Bundle();
    args.putString("homeLock", ObjectSerialize.serialize(homeLock));
    fragment.setArguments(args);
    return fragment;
  }

  public LockSingleFragment() {
    // Required empty public constructor
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no arguments, mHomeLock stays null until refreshHomeLockEvent supplies one.
    if (getArguments() != null) {
      mHomeLock = HomeLock.parse(getArguments().getString("homeLock"));
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.layout_lock_single, container, false);
    //注册订阅者
    EventBus.getDefault().register(this);
    // init relies on mContext, which onAttach has already set because attach comes before view
    // creation.
    init(view);
    return view;
  }

  private void init(View view) {
    LogUtils.e("LockFragment", "init()");
    mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
    RecyclerView mRecycleView = (RecyclerView) view.findViewById(R.id.recycle_view);
    HandlerListener listener = new HandlerListener(this);
    mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
    mRefreshLayout
        .setEnabled(true);
    mRefreshLayout.setOnRefreshListener(this);
    // Horizontal layout with scrolling disabled, so the row of people stays fixed in place.
    CustomLinearLayoutManager mCustomLinearLayoutManager = new CustomLinearLayoutManager(mContext);
    mCustomLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mCustomLinearLayoutManager.setScrollEnabled(false);
    mRecycleView.setLayoutManager(mCustomLinearLayoutManager);
    mAdapter = new LockSingleAdapter(R.layout.layout_unlock_people_grid_item, null, listener);
    mRecycleView.setAdapter(mAdapter);

    getLayoutInflater().inflate(R.layout.layout_warning, (ViewGroup) mRecycleView.getParent(),
        false);
    getLayoutInflater().inflate(R.layout.layout_head_title,
        (ViewGroup) mRecycleView.getParent(), false);
    // The empty view shows whenever the adapter has no data. It holds the guide banner and the
    // scan entry.
    View emptyView = getLayoutInflater().inflate(R.layout.layout_lock_empty,
        (ViewGroup) mRecycleView.getParent(), false);
    mEmptyBanner = (Banner) emptyView.findViewById(R.id.banner);
    mLlScan = (LinearLayout) emptyView.findViewById(R.id.ll_scan);
    mAdapter.setEmptyView(emptyView);
    initBanner(mEmptyBanner);

    mViewEmpty = view.findViewById(R.id.view_empty);
    mLlMsgView = (LinearLayout) view.findViewById(R.id.ll_msg_view);
    mIvMsgIcon = (ImageView) view.findViewById(R.id.iv_msg_icon);
    mTvMsgContent = (TextView) view.findViewById(R.id.tv_msg_content);

    CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(),
        BaseApplication.getInstance().getCurrentUser());
    // The presenter is bound only after the views exist, because its callbacks such as
    // closeLoading and responseData touch them.
    bindPresenter();
    initListener();
  }

  /**
   * Auto-plays two local images, switching every 3000 ms.
   */
  private void initBanner(Banner banner) {
    List<Integer> images = new ArrayList<>();
    images.add(R.mipmap.guide_banner);
    images.add(R.mipmap.banner);
    banner.setAutoPlay(true)
        .setPages(images, new HolderCreator<BannerViewHolder>() {
          @Override
          public BannerViewHolder createViewHolder() {
            // One BannerHolder is created lazily and handed back for every holder request, so all
            // pages share it.
            if (mBannerHolder == null) {
              mBannerHolder = new BannerHolder();
            }
            return mBannerHolder;
          }
        })
        .setDelayTime(3000)
        .start();
  }

  private void initListener() {
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is read as a HomeLockItem. An item that is an add entry with no home
        // and no lock opens the QR scanner; any other item opens device management with its home
        // and lock serialized.
        HomeLockItem item = (HomeLockItem) adapter.getItem(position);
        if (item == null) {
          return;
        }

        //这里是判断是展示添加界面 还是展示设备界面
        if (item.isAdd()
            && item.getHome() == null
            && item.getHomeLock() == null) {
          //扫描二维码 添加锁
          IntentIntegrator.forSupportFragment(LockSingleFragment.this)
              .setCaptureActivity(ScanCodeActivity.class)
              .setRequestCode(TO_SCAN_QR)
              .setDesiredBarcodeFormats("QR_CODE")
              .setPrompt("请对准电池后盖的二维码")
              .setCameraId(0)
              .setBeepEnabled(true)
              .setBarcodeImageEnabled(false)
              .initiateScan();
        } else {
          Home home = item.getHome();
          HomeLock lock = item.getHomeLock();
          // Home and lock are passed as serialized strings inside a nested "bundle" extra.
          Intent intent = new Intent(mContext, DeviceManagementActivity.class);

          Bundle bundle = new Bundle();
          bundle.putString("home", ObjectSerialize.serialize(home));
          bundle.putString("homeLock", ObjectSerialize.serialize(lock));
          intent.putExtra("bundle", bundle);
          startActivity(intent);
        }
      }
    });
  }

  //刷新数据
  private void refreshData() {
    // Shows the spinner and, after 500 ms, asks the host activity to reload. The spinner stays
    // until closeLoading runs, for example from onPostEventBus or fragmentEvent(0).
    LogUtils.e("LockFragment", "refreshData()");
    mRefreshLayout.setRefreshing(true);
    //发送请求 刷新 防止加载过快 延时
    mRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        // The fragment may detach during the 500 ms delay, and onDetach nulls the listener, so the
        // call is skipped then.
        if (mListener != null) {
          mListener.refreshDataEvent();
        }
      }
    }, 500);
  }

  /**
   * Rebuilds the adapter from the cached binding data. If there is no binding info or its people
   * list is empty, nothing changes and the previous rows stay on screen.
   */
  private void initData() {
    mPeopleBeanList = new ArrayList<>();

    if (mLockBindingInfo != null && mLockBindingInfo.getPeople() != null
        && mLockBindingInfo.getPeople().size() > 0) {
      List<Person> peopleList = mLockBindingInfo.getPeople();

      // Animation state stored for this lock, or null when none is saved; a null result is
      // replaced by an empty list.
      List<LockBindingGifBean> mLockBindingGifBeanList =
          CommonUtils.getLockBindingGifBeanList(mHomeLock.getLockId());

      if (mLockBindingGifBeanList == null) {
        mLockBindingGifBeanList = new ArrayList<>();
      }

      if (mLockBindingItemBean != null && mLockBindingItemBean.getItem() != null
          && mLockBindingItemBean.getItem().getBindingInfo() != null
          && mLockBindingItemBean.getItem().getBindingInfo().size() > 0) {
        List<BindingLockPerson> bindingLockPersonList =
            mLockBindingItemBean.getItem().getBindingInfo();
        if (peopleList != null && peopleList.size() > 0 && bindingLockPersonList != null
            && bindingLockPersonList.size() > 0) {
          //获取已经存在于锁的当前用户
          int size = bindingLockPersonList.size() > 3 ? 3 : bindingLockPersonList.size();
          for (int i = 0; i < size; i++) {
            for (int j = 0; j < peopleList.size(); j++) {
              // Persons match by equal person id. A person listed twice in peopleList gives two
              // rows.
              if (bindingLockPersonList.get(i) != null
                  && peopleList.get(j) != null
                  && bindingLockPersonList.get(i).getPersonid() == peopleList.get(j).getPersonid()) {
                UnlockPeopleBean mUnlockPeopleBean = new UnlockPeopleBean(false, peopleList.get(j),
                    bindingLockPersonList.get(i));

                if (mHomeLock != null) {
                  //处理 动画 状态
                  if (mLockBindingGifBeanList.size() <= 0) {
                    LockBindingGifBean mLockBindingGifBean = new LockBindingGifBean();
                    mLockBindingGifBean.setPersonId(bindingLockPersonList.get(i).getPersonid());
                    mLockBindingGifBean.setStatus(bindingLockPersonList.get(i).getStatus());
                    mLockBindingGifBean.setLockId(mHomeLock.getLockId());
                    mLockBindingGifBean.setShow(true);
                    mUnlockPeopleBean.setLockBindingGifBean(mLockBindingGifBean);
                    mLockBindingGifBeanList.add(mLockBindingGifBean);
                  } else {
                    long isHas =
                        isHas(mLockBindingGifBeanList, mUnlockPeopleBean.getBindingLockPerson()
                            .getPersonid());
                    if (-1 == isHas) {
                      LockBindingGifBean mLockBindingGifBean = new LockBindingGifBean();
                      mLockBindingGifBean.setPersonId(bindingLockPersonList.get(i).getPersonid());
                      mLockBindingGifBean.setStatus(bindingLockPersonList.get(i).getStatus());
                      mLockBindingGifBean.setLockId(mHomeLock.getLockId());
                      mLockBindingGifBean.setShow(true);
                      mUnlockPeopleBean.setLockBindingGifBean(mLockBindingGifBean);
                      mLockBindingGifBeanList.add(mLockBindingGifBean);
                    } else {
                      mUnlockPeopleBean.setLockBindingGifBean(
                          mLockBindingGifBeanList.get((int) isHas));
                    }
                  }
                }
                mPeopleBeanList.add(mUnlockPeopleBean);
              }
            }
          }
        }
      }
      // Old rows are cleared before the new list is added, so repeated calls do not stack
      // duplicates.
      if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
      }
      // The merged list, including any new beans, is written back under "lockBindingGifList" plus
      // the lock id. A write error is only printed.
      if (mLockBindingGifBeanList != null && mLockBindingGifBeanList.size() > 0) {
        try {
          String mLockBindingGifStr = new Gson().toJson(mLockBindingGifBeanList);
          SharedPreferencesUtils.getInstance()
              .saveString("lockBindingGifList" + mHomeLock.getLockId(), mLockBindingGifStr);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // The trailing entry built with true and no person acts as the add entry at the end of the
      // row.
      mPeopleBeanList.add(new UnlockPeopleBean(true, null, null));

      mAdapter.addData(mPeopleBeanList);
    }
  }

  /*----------------------------------------Life cycle----------------------------------------*/

  @Override public void onStart() {
    super.onStart();
    // Auto-play restarts for whichever banners exist and is stopped again in onStop.
    if (mBanner != null) {
      mBanner.startAutoPlay();
    }
    if (mEmptyBanner != null) {
      mEmptyBanner.startAutoPlay();
    }
  }

  @Override public void onStop() {
    super.onStop();

    if (mBanner != null) {
      mBanner.stopAutoPlay();
    }
    if (mEmptyBanner != null) {
      mEmptyBanner.stopAutoPlay();
    }
  }

  /**
   * Runs on the main thread. Message codes 0, 1, 13 and 14 rebuild the list from cached data; any
   * other code only stops the spinner.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPostEventBus(CommonMessageEvent event) {
    closeLoading();
    LogUtils.e("LockFragment", "onPostEventBus()");
    if (event.getMessage() == 0) {
      initData();
    } else if (event.getMessage() == 13) {
      initData();
    } else if (event.getMessage() == 14) {
      initData();
    } else if (event.getMessage() == 1) {
      initData();
    }
  }

  @Override public void onRefresh() {
    refreshData();
  }

  /**
   * The hosting activity must implement this; onAttach throws otherwise. It performs the reload
   * that refreshData requests.
   */
  public interface OnFragmentInteractionListener {
    void refreshDataEvent();
  }

    /*----------------------------------------Life cycle----------------------------------------*/

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnFragmentInteractionListener) {
      // mContext is assigned only in this branch, so a host that does not implement the listener
      // never gets past attach.
      mListener = (OnFragmentInteractionListener) context;
      mContext = context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
    mContext = null;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the register call in onCreateView, so a recreated view registers again without
    // duplication.
    EventBus.getDefault().unregister(this);
    unbindPresenter();
    destroyPresenter();
    // Clearing the presenter makes the next bindPresenter create a fresh one.
    mPresenter = null;
    // Glide requests are paused only while the context is non-null and, if it is an Activity,
    // neither destroyed nor finishing.
    if (isValidContextForGlide(mContext)) {
      GlideApp.with(this).pauseAllRequests();
    }
  }

  @Override public void closeLoading() {
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * Assumes mHomeLock is set.
   */
  @Override public long getHomeId() {
    return mHomeLock.getHomeId();
  }

  @Override public void responseData(SmartLockBindingInfo bindingInfo) {
    updateData(bindingInfo);
  }

  /**
   * An empty or null response returns early, keeping the earlier binding data and rows. Otherwise
   * every entry is scanned and the last one whose lock id equals mHomeLock's becomes the current
   * item before the list is rebuilt.
   */
  private void updateData(SmartLockBindingInfo bindingInfo) {
    if (bindingInfo == null
        || bindingInfo.getBindingInfoList() == null
        || bindingInfo.getBindingInfoList().size() == 0) {
      return;
    }

    this.mLockBindingInfo = bindingInfo;
    if (bindingInfo.getBindingInfoList() != null
        && bindingInfo.getBindingInfoList().size() > 0) {
      for (int i = 0; i < bindingInfo.getBindingInfoList().size(); i++) {
        if (bindingInfo.getBindingInfoList().get(i) != null
            && bindingInfo.getBindingInfoList().get(i).getLock() != null
            && mHomeLock != null
            && bindingInfo.getBindingInfoList().get(i).getLock().getLockid()
            == mHomeLock.getLockId()) {
          mSmartLockBindingItemInfo = bindingInfo.getBindingInfoList().get(i);
          mLockBindingItemBean = new LockBindingItemBean(mSmartLockBindingItemInfo);
        }
      }
    }
    initData();
  }

  @Override public void syncLockInfoResponseData(SmartLockBindingInfo bindingInfo) {
    ToastUtils.showShortToast(mContext, getResources().getString(R.string.synchronous_success));
  }

  @Override public SmartLockBindingItemInfo getLockBindingItemInfo() {
    return mSmartLockBindingItemInfo;
  }

  @Override public String getDeviceID() {
    String DeviceId = BaseApplication.getInstance().getDeviceId(mContext);
    return DeviceId;
  }

  @Override public void showToastMsg(int id) {
    ToastUtils.showShortToast(mContext, getResources().getString(id));
  }

  @Override public void showErrorMsg(int msgId) {
    // internal and database errors are not shown to the user
    if (Message.internalError != msgId && Message.dboperationError != msgId) {
      MessageHintUtils.showMsgHint(mContext, msgId);
    }
  }

  /**
   * Reuses an existing presenter and binds it to this view.
   */
  public void bindPresenter() {
    if (mPresenter == null) {
      mPresenter = new DeviceManagementPresenter();
    }
    mPresenter.bindView(this);
  }

  /**
   * Both teardown helpers assume bindPresenter has run and mPresenter is not null.
   */
  public void unbindPresenter() {
    mPresenter.unbindView();
  }

  public void destroyPresenter() {
    mPresenter.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Result codes 18 and 19 both rebuild the list and broadcast CommonMessageEvent(0). This
      // fragment is registered too, so it gets that event and rebuilds once more.
      case 17:
        if (18 == resultCode) {
          initData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        if (19 == resultCode) {
          initData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        break;
      case TO_SCAN_QR:
        // A successful scan needs extras and a non-empty "SCAN_RESULT". The trimmed value is sent
        // as "SerialNumber" to the scene screen, and its result returns under mRequestCode.
        if (Activity.RESULT_OK == resultCode) {
          if (data.getExtras() == null) {
            break;
          }

          String scan = data.getStringExtra("SCAN_RESULT");
          if (StringUtil.isNullOrEmpty(scan)) {
            break;
          }

          LogUtils.showLog("scan----->" + scan);
          ToastUtils.showShortToast(mContext, getResources().getString(R.string.read_success));
          Intent intent = new Intent(mContext, IntelligentSceneActivity.class);
          Bundle bundle = new Bundle();
          bundle.putString("SerialNumber", scan.trim());
          intent.putExtra("bundle", bundle);
          startActivityForResult(intent, mRequestCode);
        } else if (resultCode == 20) {
          Intent intent = new Intent(mContext, InputSerialActivity.class);
          startActivityForResult(intent, mRequestCodeInput);
        }
        break;
      // Results from the scene screen (OK, 18 or 19) rebuild and broadcast the same way as code
      // 17.
      case mRequestCode:
        if (Activity.RESULT_OK == resultCode) {
          initData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        if (18 == resultCode) {
          initData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        if (19 == resultCode) {
          initData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        break;
      case mRequestCodeInput:
        if (Activity.RESULT_OK == resultCode) {
          initData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        break;
    }
  }

  /**
   * Any connected type starts a refresh and hides the message bar. NETWORK_NO shows the
   * no-connection message and hides the empty spacer without refreshing; NETWORK_UNKNOWN leaves
   * the views as they are.
   */
  @Override public void networkChangeEvent(NetworkChangeEvent networkChangeEvent) {
    LogUtils.showLog("single_NetworkChangeEvent");
    switch (networkChangeEvent.getNetworkType()) {
      case NETWORK_ETHERNET:
        refreshData();
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
      case NETWORK_4G:
        refreshData();
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
      case NETWORK_3G:
        refreshData();
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
      case NETWORK_2G:
        refreshData();
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
      case NETWORK_WIFI:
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
      case NETWORK_UNKNOWN:
        break;
      default:
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Only message type 0 has an effect here: it stops the refresh spinner.
   */
  @Override public void fragmentEvent(long msgType) {
    if (0L == msgType) {
      closeLoading();
    }
  }

  /**
   * Replaces the shown lock before the delayed presenter request, so getHomeId and updateData's
   * lock-id match use the new lock.
   */
  @Override public void refreshHomeLockEvent(HomeLock homeLock) {
    this.mHomeLock = homeLock;
    refreshHomeLockData();
  }

  /**
   * Unlike refreshData, this asks the presenter directly after 500 ms; the answer comes back
   * through responseData.
   */
  private void refreshHomeLockData() {
    mRefreshLayout.setRefreshing(true);
    //发送请求 刷新 防止加载过快 延时
    mRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        // onDestroyView nulls mPresenter, so a request still pending when the view is destroyed is
        // dropped.
        if (mPresenter != null) {
          mPresenter.onRequestData();
        }
      }
    }, 500);
  }

  /**
   * Returns the index of the first bean with the given person id as a long, or -1 for a null,
   * empty or non-matching list. For persons [7, 9], looking up 9 gives 1.
   */
  private long isHas(List<LockBindingGifBean> data, long person_id) {
    if (data != null && data.size() > 0) {
      for (int i = 0; i < data.size(); i++) {
        if (data.get(i) != null && data.get(i).getPersonId() == person_id) {
          return i;
        }
      }
      return -1;
    } else {
      return -1;
    }
  }

  /**
   * A null context is invalid. An Activity is invalid while destroyed or finishing, and any other
   * context counts as valid.
   */
  private static boolean isValidContextForGlide(final Context context) {
    if (context == null) {
      return false;
    }
    if (context instanceof Activity) {
      final Activity activity = (Activity) context;
      if (activity.isDestroyed() || activity.isFinishing()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Holds the fragment weakly, so a queued message does not keep a discarded fragment alive;
   * messages arriving after collection are ignored.
   */
  public static class HandlerListener extends Handler {
    private WeakReference<LockSingleFragment> mWeakFragment;

    private HandlerListener(LockSingleFragment fragment) {
      this.mWeakFragment = new WeakReference<>(fragment);
    }

    @Override public void handleMessage(android.os.Message msg) {
      super.handleMessage(msg);

      Fragment fragment = mWeakFragment.get();
      if (fragment == null) {
        return;
      }

      // Message 0 carries the target ImageView in obj and a Bundle with "url" and a serialized
      // "lockBindingGifBean". Other message codes do nothing.
      switch (msg.what) {
        case 0:
          ImageView mImageView = (ImageView) msg.obj;
          Bundle data = msg.getData();
          String mUrl = data.getString("url");
          LockBindingGifBean mLockBindingGifBeanNew =
              (LockBindingGifBean) data.getSerializable("lockBindingGifBean");
          LogUtils.showLog("url" + mUrl);

          LockSingleFragment mLockFragment = (LockSingleFragment) fragment;
          // The image is loaded only while the fragment's context is valid for Glide. The stored
          // flag update below also depends on this check.
          if (isValidContextForGlide(mLockFragment.mContext)) {

            // A missing or empty URL loads the default head portrait, which is also the
            // placeholder and error image.
            if (StringUtil.isNullOrEmpty(mUrl)) {
              GlideApp.with(fragment)
                  .load(fragment.getResources().getDrawable(R.mipmap.head_portrait_big))
                  .error(R.mipmap.head_portrait_big)
                  .placeholder(R.mipmap.head_portrait_big)
                  .into(mImageView);
            } else {
              GlideApp.with(fragment)
                  .load(mUrl)
                  .error(R.mipmap.head_portrait_big)
                  .placeholder(R.mipmap.head_portrait_big)
                  .into(mImageView);
            }

            if (mLockBindingGifBeanNew != null) {
              // Reloads the stored state for that bean's lock rather than using the bean from the
              // message, so the saved list is the one that changes.
              List<LockBindingGifBean> mLockBindingGifBeanList = CommonUtils.getLockBindingGifBeanList(mLockBindingGifBeanNew.getLockId());

              if (mLockBindingGifBeanList == null) {
                mLockBindingGifBeanList = new ArrayList<>();
              }

              if (mLockBindingGifBeanList.size() > 0) {
                long isHas =
                    mLockFragment.isHas(mLockBindingGifBeanList,
                        mLockBindingGifBeanNew.getPersonId());
                if (-1 != isHas) {
                  if (mLockBindingGifBeanList.get((int) isHas) != null) {
                    // Once a person's picture has loaded, their stored show flag becomes false.
                    // The next initData reuses this bean, so the animation is not shown again for
                    // that person.
                    mLockBindingGifBeanList.get((int) isHas).setShow(false);

                    try {
                      String mLockBindingGifStr = new Gson().toJson(mLockBindingGifBeanList);
                      SharedPreferencesUtils.getInstance()
                          .saveString("lockBindingGifList" + mLockBindingGifBeanNew.getLockId(),
                              mLockBindingGifStr);
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                }
              }
            }
          }
          break;
      }
    }

    /**
     * Same rule as the outer helper: null is invalid, a destroyed or finishing Activity is
     * invalid, and anything else is valid.
     */
    private static boolean isValidContextForGlide(final Context context) {
      if (context == null) {
        return false;
      }
      if (context instanceof Activity) {
        final Activity activity = (Activity) context;
        if (activity.isDestroyed() || activity.isFinishing()) {
          return false;
        }
      }
      return true;
    }
  }
}
