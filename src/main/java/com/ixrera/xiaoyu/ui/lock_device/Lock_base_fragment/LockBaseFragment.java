/*
 * Hosts the lock-management screen and swaps one of three child fragments into R.id.fragment: an
 * empty view when there are no homes, a single-lock view when there is one home with exactly one
 * lock, and a list view otherwise. The host activity must implement OnFragmentInteractionListener;
 * init asks it to reload data, and it later feeds results back through refreshHomeListEvent. While
 * its view exists, the fragment is registered on EventBus and bound to a LockPresenter, whose
 * responseData results are flattened into HomeLockItem rows. Activity results from the scan,
 * manual input and scene screens end by posting CommonMessageEvent(0).
 */
package com.ixrera.xiaoyu.ui.lock_device.Lock_base_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.lock_device.HomeLockItem;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.common.event.FragmentEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.ui.lock_device.adapter.LockAdapter;
import com.ixrera.xiaoyu.ui.lock_device.fragment.LockContract;
import com.ixrera.xiaoyu.ui.lock_device.fragment.LockPresenter;
import com.ixrera.xiaoyu.ui.lock_device.input.InputSerialActivity;
import com.ixrera.xiaoyu.ui.lock_device.lock_empty_fragment.LockEmptyFragment;
import com.ixrera.xiaoyu.ui.lock_device.lock_list_fragment.LockListFragment;
import com.ixrera.xiaoyu.ui.lock_device.lock_single_fragment.LockSingleFragment;
import com.ixrera.xiaoyu.ui.lock_device.scene.IntelligentSceneActivity;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.MessageHintUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockBaseFragment extends Fragment implements FragmentEvent.FragmentEventListener,NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener,LockContract.View{

    private Context context;
    /**
     * Child fragments are created once and reused: refreshHomeListEvent pushes new data into an
     * existing single or list instance instead of recreating it, while emptyFragment is rebuilt
     * each time.
     */
    private LockSingleFragment singleFragment;
    private LockListFragment listFragment;
    private LockEmptyFragment emptyFragment;
    private OnFragmentInteractionListener mListener;
    /**
     * Set only while null, so the first child fragment that networkChangeEvent finds stays the
     * target of later calls through this field.
     */
    private NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener networkChangeFragmentEventListener;
    private FragmentEvent.FragmentEventListener fragmentEventListener;
    private FragmentEvent.FragmentRefreshHomeLockEventListener fragmentrefreshHomeLockEventListener;
    private LockContract.Presenter mPresenter;

    /**
     * Request codes for the scene screen (1) and manual serial entry (2); onActivityResult also
     * handles TO_SCAN_QR and code 17.
     */
    private final int mRequestCode=1, mRequestCodeInput=2;   //请求码

    private final int TO_SCAN_QR= 10001;
    private boolean isInit = false;

    private LockAdapter mAdapter;
    public LockBaseFragment() {

    }


    public static LockBaseFragment newInstance() {
        LockBaseFragment fragment = new LockBaseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_lock_base_fragment, container, false);

        // Registered here and unregistered in onDestroyView; the two must stay paired, since
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);

        init(view);
        // Must run before onDestroyView, whose unbindPresenter and destroyPresenter calls assume
        // mPresenter is already set.
        bindPresenter();
        return view;
    }

    private void init(View view){
        LogUtils.e("LockBaseFragment","init()");
        TextView tvTitleCenter = view.findViewById(R.id.tv_title_center);
        tvTitleCenter.setText(getResources().getString(R.string.lock_management));

        // mListener is set in onAttach, which runs before onCreateView, so the host is asked to
        // reload data each time this view is created.
        if (mListener != null){
            LogUtils.showLog("base");
            mListener.refreshDataEvent();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(CommonMessageEvent event) {
        // Runs on the main thread for every CommonMessageEvent, including the ones this fragment
        // posts from onActivityResult.
        closeLoading();
        LogUtils.e("LockBaseFragment","onPostEventBus()");
        if (event.getMessage() != 0 && event.getMessage() != 13 && event.getMessage() != 14) {
            event.getMessage();
        }
    }




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener; any other context fails at once
        // with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; getDeviceID, showToastMsg and showErrorMsg all use context, so they
        // need an attached fragment.
        mListener = null;
        this.context = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the setup from onCreateView, so EventBus events and presenter callbacks stop once
        // the view is gone; the presenter is unbound before it is destroyed.
        EventBus.getDefault().unregister(this);
        unbindPresenter();
        destroyPresenter();
    }



    @Override
    public void responseData(Home[] homes) {

        // A null or empty result returns before anything is saved, so the stored list and the
        // adapter keep their previous contents.
        if (null == homes || homes.length == 0) {

            return;
        }

        // The whole array is saved under "homeList" before the adapter check below, so it is
        // stored even when no adapter exists.
        SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(homes));

        List<Home> homeList =new ArrayList<>(Arrays.asList(homes));

        // Flattens homes into one row per lock, each paired with its home; for example, homes with
        // 2 and 1 locks give 3 rows, and homes with null or no locks add none.
        List<HomeLockItem> mData = new ArrayList<>();
        if(homeList.size() > 0){
            for(int i = 0;i < homeList.size(); i++){
                Home home = homeList.get(i);
                if(home != null && home.getLocks() != null && home.getLocks().size() > 0){
                    for(int j = 0;j < home.getLocks().size(); j++){
                        mData.add(new HomeLockItem(false,home.getLocks().get(j),home));
                    }
                }
            }
        }

        if (mAdapter == null) {
            return;
        }

        //清空之前的数据,避免重复
        if(mAdapter.getData() != null && mAdapter.getData().size() > 0){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }


        // A final row flagged true, with no lock or home, is always appended after the lock rows,
        // so the 2-and-1 example ends with 4 items.
        mData.add(new HomeLockItem(true,null,null));

        if(mData.size() > 0) {
            mAdapter.addData(mData);
        }
    }


    @Override
    public String getDeviceID() {
        // Uses the context saved in onAttach, so it is meant to be called only while the fragment
        // is attached.
        return BaseApplication.getInstance().getDeviceId(context);
    }


    @Override
    public void showToastMsg(int resId) {
        ToastUtils.showShortToast(context, getResources().getString(resId));
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showErrorMsg(int error_code) {

        // Internal and database-operation errors are not shown to the user; every other code goes
        // to MessageHintUtils.
        if (Message.internalError != error_code && Message.dboperationError != error_code) {
            MessageHintUtils.showMsgHint(context, error_code);
        }

    }

    public void bindPresenter() {

        // Reuses an existing presenter, so the same instance is bound again when the view is
        // recreated after onDestroyView.
        if (mPresenter == null)
            mPresenter = new LockPresenter();
        mPresenter.bindView(this);
    }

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

            case TO_SCAN_QR:

                // On success, a non-empty SCAN_RESULT is trimmed and sent under "SerialNumber"
                // inside a "bundle" extra to the scene screen, whose result returns as
                // mRequestCode.
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getExtras() != null) {
                        String serial = data.getStringExtra("SCAN_RESULT");
                        if (!StringUtil.isNullOrEmpty(serial)) {
                            LogUtils.showLog("scan----->" + serial);
                            ToastUtils.showShortToast(context, getResources().getString(R.string.read_success));
                            //跳转到智能场景界面

                            Intent mIntent = new Intent(context, IntelligentSceneActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("SerialNumber", serial.trim());//扫描到的SerialNumber
                            mIntent.putExtra("bundle", bundle);
                            startActivityForResult(mIntent, mRequestCode);

                        }
                    }
                } else if (resultCode == 20)    //用户选择手动输入
                {
                    // Its result comes back under mRequestCodeInput.
                    Intent mIntent = new Intent(context, InputSerialActivity.class);
                    startActivityForResult(mIntent, mRequestCodeInput);

                }
                break;

            case mRequestCode:

                // RESULT_OK, 18 and 19 all post CommonMessageEvent(0); any other code is ignored.
                switch (resultCode) {

                    case Activity.RESULT_OK:

                        EventBus.getDefault().post(new CommonMessageEvent(0));

                        break;
                    case 18:

                        EventBus.getDefault().post(new CommonMessageEvent(0));

                        break;
                    case 19:

                        EventBus.getDefault().post(new CommonMessageEvent(0));

                        break;

                    default:
                        break;
                }


                break;

            case mRequestCodeInput:

                switch (resultCode) {
                    case Activity.RESULT_OK:

                        EventBus.getDefault().post(new CommonMessageEvent(0));

                        break;
                    default:
                        break;
                }

                break;


            // Request code 17 posts the same event, but only for results 18 or 19.
            case 17:


                if (18 == resultCode)
                {

                    EventBus.getDefault().post(new CommonMessageEvent(0));
                }

                if (19 == resultCode)
                {

                    EventBus.getDefault().post(new CommonMessageEvent(0));
                }

                break;

            default:
                break;



        }
    }

    @Override
    public void fragmentEvent(long refreshType) {

        // Child fragments are sent type 0 after new data; here type 0 ends the loading state and
        // other types are ignored.
        if(refreshType == 0){
            closeLoading();
        }
    }

    @Override
    public void networkChangeEvent(NetworkChangeEvent networkChangeEvent) {

        LogUtils.showLog("base_NetworkChangeEvent");
        //继续传递到子fragment
        if (listFragment != null && networkChangeEvent != null) {
            // Each non-null child is checked in turn, but once the field is set, later branches
            // still call that cached child rather than the one just tested.
            if (networkChangeFragmentEventListener == null) {
                networkChangeFragmentEventListener = listFragment;
            }
            networkChangeFragmentEventListener.networkChangeEvent(networkChangeEvent);
        }

        if (singleFragment != null && networkChangeEvent != null) {

            if (networkChangeFragmentEventListener == null) {
                networkChangeFragmentEventListener = singleFragment;
            }
            networkChangeFragmentEventListener.networkChangeEvent(networkChangeEvent);


        }

        if (emptyFragment != null && networkChangeEvent != null) {

            if (networkChangeFragmentEventListener == null) {
                networkChangeFragmentEventListener = emptyFragment;
            }
            networkChangeFragmentEventListener.networkChangeEvent(networkChangeEvent);


        }

        // With no child fragment yet, regaining any connected network type asks the host to reload
        // data; losing the network does nothing.
        if (listFragment == null && singleFragment == null && emptyFragment == null) {
            switch (networkChangeEvent.getNetworkType()) {

                case NETWORK_NO:
                    break;
                case NETWORK_ETHERNET:
                case NETWORK_4G:
                case NETWORK_3G:
                case NETWORK_2G:
                case NETWORK_WIFI:
                    if (mListener != null) {
                        mListener.refreshDataEvent();
                    }
                    break;
            }
        }
    }
    @Override
    public void refreshHomeListEvent(List<Home> homeList) {

        // A null or empty list always builds a new LockEmptyFragment, replacing whatever child is
        // shown.
        if (null == homeList || homeList.size() <= 0) {
            FragmentManager fragmentManager = getFragmentManager();
            if (null != fragmentManager) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                emptyFragment = LockEmptyFragment.newInstance();
                transaction.replace(R.id.fragment, emptyFragment, "LockEmptyFragment");
                transaction.commit();
            }
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            if (null != fragmentManager) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Counts homes, not locks: one home with one lock shows the single view, while one
                // home with three locks, or two homes, show the list view.
                int gatewayCount = homeList.size();

                switch (gatewayCount) {

                    // Only one home with exactly one lock gets the single view; one home with zero
                    // or several locks falls through to the list view.
                    case 1:
                        if (null != homeList.get(0)) {
                            Home home = homeList.get(0);
                            if (null != home.getLocks()) {

                                List<HomeLock> lockList = home.getLocks();
                                if (null != lockList && lockList.size() > 0) {

                                    if (lockList.size() == 1) {
                                        HomeLock homeLock = lockList.get(0);

                                        if (singleFragment == null) {

                                            singleFragment = LockSingleFragment.newInstance(homeLock);

                                        } else {

                                            // An existing single view gets the new lock and then
                                            // refresh type 0 before it is shown again.
                                            fragmentrefreshHomeLockEventListener = singleFragment;
                                            fragmentrefreshHomeLockEventListener.refreshHomeLockEvent(homeLock);
                                            fragmentrefreshHomeLockEventListener.fragmentEvent(0);

                                        }
                                        transaction.replace(R.id.fragment, singleFragment, "LockSingleFragment");
                                        transaction.commit();
                                        break;
                                    }
                                }

                            }
                        }
                    // Two or more homes, or one home without exactly one lock, use the list view.
                    default:

                        if (listFragment == null) {
                            listFragment = LockListFragment.newInstance(homeList);
                        } else {

                            // An existing list view gets the whole new list and then refresh type
                            // 0.
                            fragmentEventListener = listFragment;
                            fragmentEventListener.refreshHomeListEvent(homeList);
                            fragmentEventListener.fragmentEvent(0);

                        }
                        // replace swaps out any child currently in R.id.fragment, including an
                        // empty or single view.
                        transaction.replace(R.id.fragment, listFragment, "LockListFragment");
                        transaction.commit();
                        break;
                }
            }


        }
    }

    /**
     * Activity 与 Fragment 通讯的接口
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by this fragment when its view is created, and when the network returns before
         * any child fragment exists.
         */
        void refreshDataEvent();
    }


}
