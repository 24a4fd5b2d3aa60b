/*
 * Shows the user's locks as a three-column grid under banner, warning and title headers, with a
 * pull-to-refresh spinner and a message-count badge. The grid is filled two ways: responseData
 * from the presenter fills it and caches the homes in shared preferences under "homeList", and
 * initData rebuilds it from that cache when certain EventBus messages arrive. A refresh only
 * starts the spinner and, after a delay, asks the host activity through
 * OnFragmentInteractionListener to reload; closeLoading stops the spinner. Tapping the add tile or
 * the empty view's scan row starts a QR scan that leads to serial entry, and the result codes from
 * serial entry trigger another refresh plus a broadcast event.
 */
package com.ixrera.xiaoyu.ui.lock_device.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.lock_device.HomeLockItem;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.common.event.FragmentEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.ui.lock_device.adapter.LockAdapter;
import com.ixrera.xiaoyu.ui.lock_device.banner_holder.BannerHolder;
import com.ixrera.xiaoyu.ui.lock_device.device_management.DeviceManagementActivity;
import com.ixrera.xiaoyu.ui.lock_device.input.InputSerialActivity;
import com.ixrera.xiaoyu.ui.lock_device.scan.ScanCodeActivity;
import com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.MessageHintUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.grid_item.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host context must implement OnFragmentInteractionListener, which onAttach checks; the
 * EventBus registration and the presenter live from onCreateView to onDestroyView.
 */
public class LockFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, FragmentEvent.FragmentCloseLoadingEventListener, NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener,  LockContract.View {

  /**
   * ButterKnife fills this only after init and bindPresenter have run in onCreateView, and
   * onDestroyView nulls it again; initData is its only user.
   */
  @BindView(R.id.tv_msg_count) TextView mTvMsgCount;

  /**
   * Set in onAttach, which runs before onCreateView, so init can pass it to the grid layout
   * manager; cleared in onDetach.
   */
  private Context mContext;
  /**
   * Request code for InputSerialActivity when it is opened with a scanned serial.
   */
  private final int mRequestCode = 1;
  /**
   * Request code for InputSerialActivity when it is opened for manual entry after the scanner
   * returns result code 20.
   */
  private final int mRequestCodeInput = 2;
  private final int TO_SCAN_QR = 10001;
  /**
   * onActivityResult has no case for this code, so the message center's result falls to default
   * and is ignored.
   */
  private final int toMsgCenterCode = 10;
  private SwipeRefreshLayout mRefreshLayout;
  private LockAdapter mAdapter;
  /**
   * mBanner sits in the list header and mEmptyBanner in the empty view; onStart and onStop start
   * and stop both together.
   */
  private Banner mBanner,mEmptyBanner;
  private LinearLayout mLlScan,mLlMsgView;
  private ImageView mIvMsgIcon;
  private TextView mTvMsgContent;
  /**
   * Built on first use by initBanner's holder creator and then returned for every page of both
   * banners.
   */
  private BannerHolder mBannerHolder;
  /**
   * Spacer in the warning header, shown while connected and hidden while the no-network row is
   * shown; it is not the adapter's empty view.
   */
  private View mViewEmpty;

  private LockContract.Presenter mPresenter;

  public static LockFragment newInstance() {
    LockFragment fragment = new LockFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  Unbinder unbinder;
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle bundle) {
    View view = inflater.inflate(R.layout.fragment_lock, container, false);
    // Registered here and unregistered in onDestroyView, so events arrive only while the view
    // exists.
    EventBus.getDefault().register(this);
    init(view);
    bindPresenter();
    // Binding comes last, so mTvMsgCount is still null while init and bindPresenter run.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Builds the grid with three headers added in order (banner, warning, title) and an empty view
   * that has its own banner and scan row, then wires the clicks. The adapter starts with no items.
   */
  private void init(View view) {
    LogUtils.e("LockFragment", "init()");
    TextView tvTitle = view.findViewById(R.id.tv_title_center);
    mRefreshLayout = view.findViewById(R.id.refresh_layout);
    RecyclerView rvLockList = view.findViewById(R.id.recycle_view);

    tvTitle.setText(getResources().getString(R.string.lock_management));
    mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
    mRefreshLayout.setEnabled(true);
    mRefreshLayout.setOnRefreshListener(this);

    CustomGridLayoutManager manager = new CustomGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
    manager.setScrollEnabled(true);
    rvLockList.setLayoutManager(manager);
    mAdapter = new LockAdapter(R.layout.layout_lock_grid_item,null);
    rvLockList.setAdapter(mAdapter);
    getLayoutInflater().inflate(R.layout.layout_entrance, (ViewGroup) rvLockList.getParent(), false);
    View viewHeader = getLayoutInflater().inflate(R.layout.layout_banner, (ViewGroup) rvLockList.getParent(), false);
    mBanner = viewHeader.findViewById(R.id.banner);
    mAdapter.addHeaderView(viewHeader);
    initBanner(mBanner);
    //add listen view to recycler view 添加警示或者接口提示数据
    View viewWarn = getLayoutInflater().inflate(R.layout.layout_warning, (ViewGroup) rvLockList.getParent(), false);
    mAdapter.addHeaderView(viewWarn);

    View viewDefault = getLayoutInflater().inflate(R.layout.layout_head_title, (ViewGroup) rvLockList.getParent(), false);
    mAdapter.addHeaderView(viewDefault);

    //set empty view 设置默认提示界面
    View viewEmpty = getLayoutInflater().inflate(R.layout.layout_lock_empty, (ViewGroup) rvLockList.getParent(), false);
    // The empty layout reuses the banner id, so the lookup is done in viewEmpty to get a banner
    // separate from mBanner.
    mEmptyBanner = viewEmpty.findViewById(R.id.banner);
    mLlScan = viewEmpty.findViewById(R.id.ll_scan);
    mAdapter.setEmptyView(viewEmpty);
    initBanner(mEmptyBanner);

    //设置网络变化布局相关
    mViewEmpty = viewWarn.findViewById(R.id.view_empty);
    mLlMsgView = viewWarn.findViewById(R.id.ll_msg_view);
    mIvMsgIcon = viewWarn.findViewById(R.id.iv_msg_icon);
    mTvMsgContent = viewWarn.findViewById(R.id.tv_msg_content);

    initListener();
    RelativeLayout rlMsgCenter = view.findViewById(R.id.rl_message);
    rlMsgCenter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivityForResult(new Intent(mContext, MessageCenterActivity.class),toMsgCenterCode);
      }
    });
  }


  /**
   * Gives the banner one page showing one image, autoplaying every 3000 ms; the creator hands out
   * the same lazily built BannerHolder every time it is asked.
   */
  private void initBanner(Banner banner) {
    List<Integer> list = new ArrayList<>();
    list.add(R.mipmap.guide_banner);
    banner    .setAutoPlay(true)
            .setPages(list, new HolderCreator<BannerViewHolder>() {
              @Override
              public BannerViewHolder createViewHolder() {
                if(mBannerHolder==null){
                  mBannerHolder = new BannerHolder();
                }
                return mBannerHolder;
              }
            })
            .setDelayTime(3000)
            .start();
  }

  /**
   * A tap on the add tile (isAdd with no home and no lock) opens the QR scanner. Any other tile
   * opens DeviceManagementActivity with its home and lock serialized to strings under "home" and
   * "homeLock" inside a "bundle" extra. The empty view's scan row opens the same scanner with the
   * same settings.
   */
  private void initListener() {
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeLockItem bean = (HomeLockItem) adapter.getItem(position);
        if (bean != null) {
          if(bean.isAdd()&&bean.getHome()==null&&bean.getHomeLock()==null){
            // The scan result returns to onActivityResult under TO_SCAN_QR; only QR codes are
            // accepted, and camera id 0 is used.
            IntentIntegrator.forSupportFragment(LockFragment.this).setCaptureActivity(ScanCodeActivity.class).setRequestCode(TO_SCAN_QR).setDesiredBarcodeFormats("QR_CODE").setPrompt("请对准电池后盖的二维码").setCameraId(0).setBeepEnabled(true).setBarcodeImageEnabled(false).initiateScan();
          }else {
            Home mHome = bean.getHome();
            HomeLock mHomeLock = bean.getHomeLock();
            Intent intent = new Intent(mContext, DeviceManagementActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("home", ObjectSerialize.serialize(mHome));
            bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
            intent.putExtra("bundle", bundle);
            startActivity(intent);
          }
        }
      }
    });

    mLlScan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        IntentIntegrator.forSupportFragment(LockFragment.this).setCaptureActivity(ScanCodeActivity.class).setRequestCode(TO_SCAN_QR).setDesiredBarcodeFormats("QR_CODE").setPrompt("请对准电池后盖的二维码").setCameraId(0).setBeepEnabled(true).setBarcodeImageEnabled(false).initiateScan();
      }
    });
  }

  /**
   * Starts the spinner at once and asks the host to reload 500 ms later; the null check covers a
   * detach during that wait, after onDetach has cleared mListener. The spinner stays on until
   * closeLoading runs.
   */
  private void getData() {
      LogUtils.e("LockFragment", "refreshData()");
      mRefreshLayout.setRefreshing(true);
      //延时吧请求数据放到刷新loading 出现之后
      mRefreshLayout.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (mListener != null) {
            mListener.refreshDataEvent();
          }
        }
      },500);
  }

  /**
   * Updates the badge, then rebuilds the grid from the "homeList" string that responseData cached.
   * A count of 0 hides the badge, anything above 99 shows msg_more, and any other value is shown
   * as is (5 shows "5"). With no cached string it returns after the badge update and leaves the
   * grid untouched.
   */
  private void initData() {
    int msgCount = GlobalParams.getMessageCount();
    if(msgCount==0){
      mTvMsgCount.setVisibility(View.GONE);
    }else if(msgCount > 99){
      mTvMsgCount.setVisibility(View.VISIBLE);
      mTvMsgCount.setText(getResources().getString(R.string.msg_more));
    }else{
      mTvMsgCount.setVisibility(View.VISIBLE);
      mTvMsgCount.setText(String.valueOf(msgCount));
    }

    String homeListStr = SharedPreferencesUtils.getInstance().getString("homeList");
    if (StringUtil.isNullOrEmpty(homeListStr)) {
      return;
    }
    Home[] homes = Home.parseArray(homeListStr);
    List<Home> homeList = new ArrayList<>(Arrays.asList(homes));
    List<HomeLockItem> deviceItems = new ArrayList<>();
    if (homeList.size() > 0) {
      for (int i = 0; i < homeList.size(); i++) {
        Home home = homeList.get(i);
        // A home that is null or has no locks adds nothing; each lock becomes one tile that keeps
        // its home. Example: homes with 2 locks and with 0 locks give 2 tiles.
        if (home != null && home.getLocks() != null && home.getLocks().size() > 0) {
          for (int j = 0; j < home.getLocks().size(); j++) {
            deviceItems.add(new HomeLockItem(false, home.getLocks().get(j),home));
          }
        }
      }
    }
    // The backing list is cleared in place and the adapter is told before addData inserts.
    if(mAdapter.getData()!=null && mAdapter.getData().size()>0){
      mAdapter.getData().clear();
      mAdapter.notifyDataSetChanged();
    }
    // The add tile is appended only when at least one lock exists, so the 2-tile example becomes
    // 3; with no locks nothing is added, which leaves the empty view's scan row as the way to add
    // a lock.
    if(deviceItems.size()!=0){
      deviceItems.add(new HomeLockItem(true,null,null));
    }
    mAdapter.addData(deviceItems);
  }

  @Override public void onStart() {
    super.onStart();
    if(mBanner!=null){
      mBanner.startAutoPlay();
    }
    if(mEmptyBanner!=null){
      mEmptyBanner.startAutoPlay();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if(mBanner!=null){
      mBanner.stopAutoPlay();
    }
    if(mEmptyBanner!=null){
      mEmptyBanner.stopAutoPlay();
    }
  }

  /**
   * Every message first stops the spinner; codes 0, 1, 13 and 14 then reload the badge and grid
   * from cache, and other codes do nothing more.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPostEventBus(CommonMessageEvent event) {
    closeLoading();//刷新Loading
    LogUtils.e("LockFragment", "onPostEventBus()");
    if (event.getMessage() == 0) {
      initData();
    }
    else if (event.getMessage() == 13) {
      initData();
    }
    else if (event.getMessage() == 14) {
      initData();
    }
    else if ( event.getMessage() == 1) {
      initData();
    }

  }

  @Override public void onRefresh() {
    getData();
  }

  /**
   * Throws a RuntimeException when the host lacks OnFragmentInteractionListener, because refreshes
   * are delegated to it.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement OnFragmentInteractionListener");
    }
    mContext = context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
    mContext = null;
  }

  /**
   * Undoes onCreateView: events stop, unbindView disposes pending requests before onDestroy drops
   * the presenter's view, and ButterKnife then nulls mTvMsgCount.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    unbindPresenter();
    destroyPresenter();
    unbinder.unbind();
  }

  public interface OnFragmentInteractionListener {
    void refreshDataEvent();
  }
  private OnFragmentInteractionListener mListener;

  /**
   * A null or empty array is ignored, so the cache and the grid stay as they were. Otherwise the
   * homes are cached for initData and flattened into tiles as initData does; here the add tile is
   * always appended, so homes without locks still produce one add tile.
   */
  @Override
  public void responseData(Home[] obj) {
      if (obj == null || obj.length == 0) {
        return;
      }
      SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(obj));

      List<Home> homeList = new ArrayList<>(Arrays.asList(obj));
      List<HomeLockItem> deviceItems = new ArrayList<>();
      if (homeList.size() > 0) {
        for (int i = 0; i < homeList.size(); i++) {
          Home home = homeList.get(i);
          if (home != null && home.getLocks() != null && home.getLocks().size() > 0) {
            for (int j = 0; j < home.getLocks().size(); j++) {
              deviceItems.add(new HomeLockItem(false, home.getLocks().get(j),home));
            }
          }
        }
      }
      if(mAdapter.getData()!=null && mAdapter.getData().size()>0){
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
      }
      deviceItems.add(new HomeLockItem(true,null,null));
      if(deviceItems.size()>0){
        mAdapter.addData(deviceItems);
      }

  }

  /**
   * Does nothing when the spinner is not showing, so the presenter's calls from both onNext and
   * onComplete are enough to end it once.
   */
  @Override
  public void closeLoading() {
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.setRefreshing(false);
    }
  }

  @Override
  public String getDeviceID() {
    return BaseApplication.getInstance().getDeviceId(mContext);
  }

  @Override
  public void showToastMsg(int message) {
    ToastUtils.showShortToast(mContext, getResources().getString(message));
  }

  /**
   * Message.internalError and Message.dboperationError are dropped without a message; every other
   * code goes to MessageHintUtils.
   */
  @Override
  public void showErrorMsg(int message) {
    if (Message.internalError == message || Message.dboperationError == message) {
      return;
    } else {
      MessageHintUtils.showMsgHint(mContext, message);
    }
  }

  /**
   * Keeps an existing presenter if one is set and binds this fragment as its view.
   */
  public void bindPresenter() {
    if (mPresenter == null) {
      mPresenter = new LockPresenter();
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
   * A scan with RESULT_OK and a non-empty SCAN_RESULT passes the trimmed text as "SerialNumber" to
   * InputSerialActivity under mRequestCode; result code 20 opens it empty under mRequestCodeInput.
   * Either entry screen returning RESULT_OK, 18 or 19, or request 17 returning 18 or 19, starts a
   * refresh and posts CommonMessageEvent(0), which this fragment also receives and answers by
   * reloading from cache.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.showLog(requestCode + "requestCodelock");
    LogUtils.showLog(resultCode + "resultCodelock");
    switch (requestCode) {
      case TO_SCAN_QR://扫码页返回
        if (resultCode == Activity.RESULT_OK) {
          Bundle bundle = data.getExtras();
          if (bundle != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (!StringUtil.isNullOrEmpty(result)) {
              //进入绑定电池
              LogUtils.showLog("scan----->" + result);
              ToastUtils.showShortToast(mContext, getResources().getString(R.string.read_success));
              Intent intent = new Intent(mContext, InputSerialActivity.class);
              Bundle bn = new Bundle();
              bn.putString("SerialNumber", result.trim());
              intent.putExtra("bundle", bn);
              startActivityForResult(intent, mRequestCode);
            }
          }
        } else if (resultCode == 20) {//进入手动输入绑定
          startActivityForResult(new Intent(mContext, InputSerialActivity.class), mRequestCodeInput);
        }
        break;
      case mRequestCode:
        if (resultCode == Activity.RESULT_OK) {
          getData();
          //绑定返回，主界面刷新
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        if (18 == resultCode) {
          getData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        if (19 == resultCode) {
          getData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        break;
      case mRequestCodeInput:
        if (resultCode == Activity.RESULT_OK) {
          //绑定返回，主界面刷新
          getData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        if (19 == resultCode) {
          getData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        if (18 == resultCode) {
          getData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        break;
      case 17:
        if (18 == resultCode) {
          getData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
        if (19 == resultCode) {
          getData();
          EventBus.getDefault().post(new CommonMessageEvent(0));
        }
      default:
        break;
    }
  }

  @Override
  public void fragmentCloseLoadingEvent() {
    closeLoading();
  }

  /**
   * Wi-Fi, 4G, 3G, 2G and ethernet refresh and hide the warning row; NETWORK_UNKNOWN changes
   * nothing; NETWORK_NO shows the row with the prompt icon and no_connection text and hides the
   * spacer. Any other value hides the row without refreshing.
   */
  @Override
  public void networkChangeEvent(NetworkChangeEvent event) {
    switch (event.getNetworkType()) {
      case NETWORK_WIFI:
        getData();
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
      case NETWORK_4G:
        getData();
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
      case NETWORK_3G:
        getData();
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
      case NETWORK_2G:
        getData();
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
      case NETWORK_ETHERNET:
        getData();
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
      case NETWORK_UNKNOWN:
        break;
      case NETWORK_NO:
        LogUtils.showLog("无网络连接，请检查网络设置。");
        mLlMsgView.setVisibility(View.VISIBLE);
        mIvMsgIcon.setImageResource(R.mipmap.prompt);
        mTvMsgContent.setText(R.string.no_connection);
        mViewEmpty.setVisibility(View.GONE);
        break;
      default:
        mLlMsgView.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
        break;
    }
  }
}
