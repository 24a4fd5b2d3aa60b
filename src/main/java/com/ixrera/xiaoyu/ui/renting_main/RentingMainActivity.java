/*
 * Runs the renting home screen: three fragments sit in a pager that cannot be swiped, under a
 * bottom tab bar with two or three items depending on the stored home list and login state. Login
 * results from the login presenter are stored: the session, a User object, and serialized person
 * and home lists go to SharedPreferences, and the result then starts push registration, the
 * unread-count request and a version check. The version check can show an optional dialog or a
 * full-screen forced popup; either leads to a storage-permission request, an APK download and an
 * MD5-checked install. Presenters must be bound in init before use, and onDestroy unbinds them
 * before destroying them.
 */
package com.ixrera.xiaoyu.ui.renting_main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedex.entity.AppVersionSetting;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ty.lsfb.push.mpush.handle.MpushUtil;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.Md5Utils;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.common.event.FragmentEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.constant.Constant;
import com.ixrera.xiaoyu.model.message_register.MessageRegisterContract;
import com.ixrera.xiaoyu.model.message_register.MessageRegisterPresenter;
import com.ixrera.xiaoyu.model.message_unread.MessageUnreadContract;
import com.ixrera.xiaoyu.model.message_unread.MessageUnreadPresenter;
import com.ixrera.xiaoyu.receiver.NetworkConnectChangedReceiver;
import com.ixrera.xiaoyu.ui.balance.main.BalanceActivity;
import com.ixrera.xiaoyu.ui.comment.main.MCommentActivity;
import com.ixrera.xiaoyu.ui.house_source_release.house_source_details.HouseSourceDetailsActivity;
import com.ixrera.xiaoyu.ui.lock_device.fragment.LockFragment;
import com.ixrera.xiaoyu.ui.login.GlobalLoginActivity;
import com.ixrera.xiaoyu.ui.main.MainLoginContract;
import com.ixrera.xiaoyu.ui.main.MainLoginPresenter;
import com.ixrera.xiaoyu.ui.main.adapter.DeviceManagementViewPageAdapter;
import com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity;
import com.ixrera.xiaoyu.ui.renting_main.renting.RentingFragment;
import com.ixrera.xiaoyu.ui.renting_main.renting.area.AreaActivity;
import com.ixrera.xiaoyu.ui.renting_main.renting.map.MapActivity;
import com.ixrera.xiaoyu.ui.renting_main.renting.more.MoreActivity;
import com.ixrera.xiaoyu.ui.renting_main.renting.search.SearchActivity;
import com.ixrera.xiaoyu.ui.renting_main.user.UserFragment;
import com.ixrera.xiaoyu.ui.renting_main.user.browse_record.BrowseRecordActivity;
import com.ixrera.xiaoyu.ui.renting_main.user.user_collection.UserCollectionActivity;
import com.ixrera.xiaoyu.ui.renting_main.user.user_order.UserOrderActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;
import com.ixrera.xiaoyu.view.dialog.HProgressDialogUtils;
import com.ixrera.xiaoyu.view.dialog.LoadingDialog;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.NavigationController;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.PageNavigationView;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.item.BaseTabItem;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.item.NormalItemView;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.view_pager.NoScrollViewPager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for three presenters (login, push registration, unread messages) and as the
 * callback target for all three tab fragments. Each fragment callback becomes an activity launch
 * or a presenter request.
 */
public class RentingMainActivity extends BaseActivity
        implements MessageRegisterContract.View, MessageUnreadContract.View, LockFragment.OnFragmentInteractionListener,
        MainLoginContract.View, RentingFragment.OnFragmentInteractionListener, UserFragment.OnFragmentInteractionListener {

    /**
     * The pull gesture is disabled in init; the layout is only used so closeLoading can stop its
     * spinner.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Scrolling is switched off in init, so pages change only through the bottom tab bar.
     */
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.pnv_tab)
    PageNavigationView mPnvTab;//底部导航栏
    private String deviceToken;
    /**
     * Static, so it is shared by every instance. It is set by initPopForcedVersion, dismissed on a
     * double-back exit or on its cancel button, and nulled in onDestroy.
     */
    public static PopupWindow mPopVersion = null;//版本更新popup
    /**
     * Assigned from mLockFragment in showIntMsg just before it is used.
     */
    private FragmentEvent.FragmentCloseLoadingEventListener mHomeFragmentEventListener;

    private RentingFragment rentingFragment;
    private LockFragment mLockFragment;

    /**
     * Assigned from rentingFragment inside the network listener each time an event arrives.
     */
    private NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener mRentFramgentNetworkChange;

    //消息推送服务
    private MessageRegisterContract.Presenter mMessageRegisterPresenter;
    private MessageUnreadContract.Presenter mMessageUnreadPresenter;
    /**
     * Filled from the login response and handed out through getUserId_2().
     */
    private long userId;

    @Override
    protected int setContentView() {
        return R.layout.activity_renting_main;
    }

    //底部tab栏title
    private String[] mTitles;
    private NavigationController mNavigationController;
    /**
     * Request code for the login screen opened from the tab listener; the city and search screens
     * use the literal codes 1 and 2, which onActivityResult matches.
     */
    private final int toLoginCode = 9;//跳转登陆回调
    private final int toMsgCenterCode = 10;//跳转消息中心回调

    private MainLoginContract.Presenter mPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs first so the presenters exist and have a view before any fragment or response calls
        // into them.
        bindPresenter();
        mTitles = getResources().getStringArray(R.array.renting_main_titles);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // After a recreation the pager takes the fragments the system restored, so those are kept.
        rentingFragment = (RentingFragment) pagerFragment(R.id.viewPager, 0, RentingFragment.newInstance());
        UserFragment mUserFragment = (UserFragment) pagerFragment(R.id.viewPager, 1, UserFragment.newInstance());
        mLockFragment = (LockFragment) pagerFragment(R.id.viewPager, 2, LockFragment.newInstance());
        mFragments.add(rentingFragment);
        mFragments.add(mUserFragment);
        mFragments.add(mLockFragment);
        // Holds the serialized home array that loginResponse writes; it is the empty string when
        // the last login had no homes.
        String homeListString = SharedPreferencesUtils.getInstance().getString("homeList");
        if (StringUtil.isNotEmpty(homeListString)) {
            Home[] homes = Home.parseArray(homeListString);
            List<Home> homeList = new ArrayList<>(Arrays.asList(homes));
            // Gets the third tab only when a current user exists, GlobalParams reports logged in,
            // and the stored home list is non-empty. For example, logged in with one stored home
            // gives three items; no user, or zero homes, gives two.
            if (BaseApplication.getInstance().getCurrentUser() == null) {
                // mTitles must hold at least three entries, because index 2 is read here and again
                // in loginResponse.
                mNavigationController = mPnvTab.custom().addItem(newItem(R.mipmap.door_management, R.mipmap.door_management_selected, mTitles[0]))
                        .addItem(newItem(R.mipmap.lock_personnel, R.mipmap.personnel_selected, mTitles[1]))
                        .build();
            } else {
                if (GlobalParams.isLogin()) {
                    if (homeList.size() > 0) {
                        mNavigationController = mPnvTab.custom().addItem(newItem(R.mipmap.door_management, R.mipmap.door_management_selected, mTitles[0]))
                                .addItem(newItem(R.mipmap.lock_personnel, R.mipmap.personnel_selected, mTitles[1]))
                                .addItem(newItem(R.mipmap.personal_center, R.mipmap.personal_center_selected, mTitles[2]))
                                .build();
                    } else {
                        mNavigationController = mPnvTab.custom().addItem(newItem(R.mipmap.door_management, R.mipmap.door_management_selected, mTitles[0]))
                                .addItem(newItem(R.mipmap.lock_personnel, R.mipmap.personnel_selected, mTitles[1]))
                                .build();
                    }
                } else {
                    mNavigationController = mPnvTab.custom().addItem(newItem(R.mipmap.door_management, R.mipmap.door_management_selected, mTitles[0]))
                            .addItem(newItem(R.mipmap.lock_personnel, R.mipmap.personnel_selected, mTitles[1]))
                            .build();
                }
            }
        } else {
            mNavigationController = mPnvTab.custom().addItem(newItem(R.mipmap.door_management, R.mipmap.door_management_selected, mTitles[0]))
                    .addItem(newItem(R.mipmap.lock_personnel, R.mipmap.personnel_selected, mTitles[1]))
                    .build();
        }
        //设置Viewpager
        DeviceManagementViewPageAdapter adapter = new DeviceManagementViewPageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCanScroll(false);//设置viewpager不可滑动
        // Links the tab bar to the pager, so selecting item n shows page n.
        mNavigationController.setupWithViewPager(mViewPager);
        mNavigationController.setMessageNumber(0, 0);
        mNavigationController.setHasMessage(0, false);//msg红点
        // Selecting any tab while logged out wipes app data and the stored credentials, then opens
        // the login screen for a result under toLoginCode. The bundle names this activity as the
        // caller.
        mNavigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                if (!GlobalParams.isLogin()){
                    BaseApplication.getInstance().clearData();
                    GlobalParams.clearLoginCredential();
                    Intent intent = new Intent(RentingMainActivity.this,GlobalLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("activity", RentingMainActivity.class.getSimpleName());
                    intent.putExtra("bundle",bundle);
                    startActivityForResult(intent,toLoginCode);
                }
            }
        });
        // Turns off the swipe gesture; the color scheme still applies when setRefreshing is
        // called.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //onSaveInstanceState被调用时说明当前Activity可能会被系统销毁，这个期间调用navigationController.getSelected()
        //保存当前的index
        outState.putInt("position", mNavigationController.getSelected());


        super.onSaveInstanceState(outState);
        LogUtils.showLog("save instance state");
    }

    /**
     * 自定义item
     *
     * @param drawable
     * @param checkedDrawable
     * @param text
     * @return
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        // Builds one tab item with normal and checked icons. Text is gray normally and the opaque
        // teal value when checked.
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(0xff009688);
        return normalItemView;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.showLog("restore instance state");
        //恢复选中状态
        mNavigationController.setSelect(savedInstanceState.getInt("position"));
    }

    @Override
    protected void toActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0;//双击退出

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Exit needs two back presses within 2000 ms. A press at t shows the toast and records
            // t. A second press at t+1500 exits, while one at t+2500 shows the toast again and
            // restarts the window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShortToast(this, getResources().getString(R.string.exit_program));
                exitTime = System.currentTimeMillis();
            } else {
                if (mPopVersion != null) {
                    mPopVersion.dismiss();
                }
                // Resets "checkVersion" to true so the optional update dialog can appear on the
                // next login, even if it was cancelled this session.
                SharedPreferencesUtils.getInstance().saveBoolean("checkVersion", true);
                BaseApplication.getInstance().clearData();
                // Finishes every tracked activity, then lets the default back handling run for
                // this one.
                AppManager.getInstance().finishAllActivity();
                return super.onKeyDown(keyCode, event);
            }
            // Consuming the first press stops the default back action from closing the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 come from toCityActivity and toSearchActivity. After a city change or a
        // login, the renting fragment reloads its data.
        if (requestCode == 1) {//城市回调
            if (resultCode == RESULT_OK) {
                rentingFragment.initData();
            }
        } else if (requestCode == 2) {//搜索回调
            if (resultCode == RESULT_OK) {
                // The search screen returns its text in the extras; with no extras nothing is
                // opened.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Opens the result list with the search text and the city currently shown in the
                // renting fragment.
                toMoreActivity(bundle.getString("search_content"),rentingFragment.getCityName());
            }
        } else if (requestCode == toLoginCode){//登陆回调
            if(resultCode == RESULT_OK){
                if (rentingFragment != null){
                    rentingFragment.initData();
                }
            }
        }
    }

    /**
     * Launches the list screen in search mode, with "search_content" and "cityName" as the only
     * extras.
     */
    public void toMoreActivity(String searchContent,String cityName) {
        Bundle bundle = new Bundle();
        bundle.putString("search_content", searchContent);
        bundle.putString("cityName", cityName);
        toActivity(MoreActivity.class,bundle);
    }

    @Override
    public void toSearchActivity() {
        // Uses request code 2 so the returned search text reaches the search branch of
        // onActivityResult. The custom animations replace the default transition.
        toActivity(SearchActivity.class, 2);
        overridePendingTransition(R.anim.search_in, R.anim.search_out);
    }

    @Override
    public void toMoreActivity(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", count);
        toActivity(MoreActivity.class, bundle);
    }

    @Override
    public void toMapActivity() {
        toActivity(MapActivity.class);
    }

    @Override
    public void toCityActivity() {
        // Request code 1 routes the result to the city branch of onActivityResult.
        toActivity(AreaActivity.class,1);
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public void showToastMsg(int code) {
        super.showMessage(code);
    }

    @Override
    public void showErrorMsg(int code) {
        // Only the invalid-password code gets its own toast; every other code falls back to the
        // base class mapping.
        if (Message.invalid_password == code) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.invalid_password));
        } else {
            super.showErrorMsg(code);
        }
    }

    /**
     * Creates each presenter only if it is missing, so repeated calls reuse the same instances and
     * just re-attach this view.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new MainLoginPresenter();
        }
        mPresenter.bindView(this);
        if (mMessageRegisterPresenter == null) {
            mMessageRegisterPresenter = new MessageRegisterPresenter();
        }
        mMessageRegisterPresenter.bindView(this);
        if (mMessageUnreadPresenter == null) {
            mMessageUnreadPresenter = new MessageUnreadPresenter();
        }
        mMessageUnreadPresenter.bindView(this);
    }

    /**
     * Assumes bindPresenter has already run; a presenter that was never created would throw here.
     */
    public void unbindPresenter() {
        mPresenter.unbindView();
        mMessageRegisterPresenter.unbindView();
        mMessageUnreadPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
        mMessageRegisterPresenter.onDestroy();
        mMessageUnreadPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        // The views are detached before the presenters are destroyed. The static popup reference
        // is cleared and any pending permission subscription is disposed.
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
        mPopVersion = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }

    }

    @Override
    public void loginResponse(LoginData response) {
        // Only a non-null response whose ret equals Message.ok is treated as success. A non-null
        // failure shows its error code, and a null response is ignored.
        if (response != null && Message.ok == response.getRet()) {
            // A success without a session id counts as a failed login: nothing is stored and the
            // user is sent back to the login screen.
            if (StringUtil.isNullOrEmpty(response.getSessionId())) {
                ToastUtils.showLongToast(mContext, getResources().getString(R.string.login_again));
                toLogin();
                return;
            }
            // Keeps the saved account and replaces its session with the new one.
            GlobalParams.saveLoginCredential(GlobalParams.getAccount(), response.getSessionId());
            SharedPreferencesUtils.getInstance().saveString("userId", String.valueOf(response.getUserId()));
            String pushId = GlobalParams.getPushId();
            // With no stored push id, the session id is saved under "pushId" as a fallback.
            // deviceToken is then read back through GlobalParams and returned by getDeviceToken().
            if (StringUtil.isNullOrEmpty(pushId)) {
                SharedPreferencesUtils.getInstance().saveString("pushId", response.getSessionId());
            }
            deviceToken = GlobalParams.getPushId();
            userId = response.getUserId();
            // Push registration is requested only when a device token exists; its result arrives
            // in onResponseMessageRegister.
            if (StringUtil.isNotEmpty(deviceToken)) {
                if (mMessageRegisterPresenter != null) {
                    mMessageRegisterPresenter.onRequestData();
                }
            }
            // Sets a fresh User as the application's current user; init checks this when deciding
            // the tab count.
            User user = new User();
            user.setUserId(response.getUserId());
            user.setPhone(response.getPhone());
            user.setAlias(response.getAlias());
            user.setPrimarypersonid(response.getPrimarypersonid());
            user.setPersoncardidno(response.getPersoncardidno());
            BaseApplication.getInstance().setCurrentUser(user);
            // Runs the version check on every successful login; a null setting skips it.
            checkUpdate(response.getAppVersionSetting());
            // A null or empty person list is stored as the empty string; otherwise the array is
            // serialized under "personList".
            if (response.getPersonList() == null) {
                SharedPreferencesUtils.getInstance().saveString("personList", "");
            } else {
                List<Person> personList = response.getPersonList();
                if (personList != null && personList.size() > 0) {
                    int length = response.getPersonList().size();
                    String result = ObjectSerialize.serialize(response.getPersonList().toArray(new Person[length]));
                    SharedPreferencesUtils.getInstance().saveString("personList", result);
                    String person = SharedPreferencesUtils.getInstance().getString("person");
                    // Only when no "person" is stored yet: the first entry whose id equals the
                    // user's primary person id becomes the current person, and the loop stops
                    // there.
                    if (StringUtil.isNullOrEmpty(person)) {
                        for (Person personA : personList) {
                            if (null != personA && personA.getPersonid() == user.getPrimarypersonid()) {
                                BaseApplication.getInstance().setCurrentPerson(personA);
                                // A status of 0 opens a two-button dialog. One button closes the
                                // dialog and finishes this screen; the other shows a progress
                                // dialog and asks the login presenter to register the person.
                                if (personA.getStatus() == 0) {
                                    CustomDialog dialog = new CustomDialog();
                                    dialog.showTwoBtnStyleDialog(this, true, mContext.getString(R.string.info_exception_rest_account), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.closeDialog();
                                            finish();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.closeDialog();
                                            showProgressDialog(getResources().getString(R.string.recover_info));
                                            if (mPresenter != null) {
                                                mPresenter.registerPerson();
                                            }
                                        }
                                    });
                                }
                                break;
                            }

                        }
                    }
                } else {
                    SharedPreferencesUtils.getInstance().saveString("personList", "");
                }
            }
            // Mirrors the person-list handling for homes. A non-empty list also adds the third
            // tab, but only when the bar has exactly two items, so repeated logins never add it
            // twice.
            if (response.getHomeList() == null) {
                SharedPreferencesUtils.getInstance().saveString("homeList", "");
            } else {
                List<Home> homeList = response.getHomeList();
                if (homeList != null && homeList.size() > 0) {
                    if (mNavigationController.getItemCount() == 2) {
                        mNavigationController.addCustomItem(2, newItem(R.mipmap.personal_center, R.mipmap.personal_center_selected, mTitles[2]));
                    }
                    int length = homeList.size();
                    String result = ObjectSerialize.serialize(homeList.toArray(new Home[length]));
                    SharedPreferencesUtils.getInstance().saveString("homeList", result);
                } else {
                    SharedPreferencesUtils.getInstance().saveString("homeList", "");
                }
            }
            // Posts event code 0 on the default EventBus for any subscribers.
            EventBus.getDefault().post(new CommonMessageEvent(0));
            if (mMessageUnreadPresenter != null) {
                // Its result arrives in onResponseMessageUnread, which stores the count.
                mMessageUnreadPresenter.onRequestData();
            }
        } else if (response != null) {
            showErrorMsg(response.getRet());
        }
    }

    private void showProgressDialog(final String message) {
        // Posts to the UI thread so presenter callbacks on other threads can show the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.showDialog(RentingMainActivity.this, message, true);
            }
        });
    }

    private void dismissProgressDialog() {
        // Posts to the UI thread for the same reason as showProgressDialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
            }
        });
    }

    /**
     * Keeps the expected MD5 and file size for the later download. Nothing is shown unless both
     * the minimum and current version strings are non-empty.
     */
    private void checkUpdate(AppVersionSetting versionSetting) {
        if (versionSetting != null) {
            String currVersion = UpdateUtils.getVersionName(mContext);
            String minAppVersion = versionSetting.getMinAppVersion();
            String curAppVersion = versionSetting.getCurAppVersion();
            mApkMD5 = versionSetting.getApkMD5();
            mFileSize = versionSetting.getFileSize();
            if (StringUtil.isNotEmpty(minAppVersion) && StringUtil.isNotEmpty(curAppVersion)) {
                // A result of 1 is taken to mean the first version is newer. For example, minimum
                // 2.0.0 against installed 1.9.0 forces the popup. If the minimum is met, current
                // 2.1.0 against installed 2.0.0 shows the optional dialog, but only while
                // "checkVersion" is true.
                if (1 == CommonUtils.compareVersion(minAppVersion, currVersion)) {
                    //强制更新
                    initPopForcedVersion(versionSetting);
                } else if (1 == CommonUtils.compareVersion(curAppVersion, currVersion)) {
                    //普通升级
                    if (SharedPreferencesUtils.getInstance().getBoolean("checkVersion")) {
                        initVersion(versionSetting);
                    }
                }
            }

        }

    }

    /**
     * 提示更新界面
     */
    private void initVersion(final AppVersionSetting versionSetting) {
        // The dialog cannot be dismissed by back or outside taps. Update asks for storage
        // permission; cancel stores "checkVersion" as false, which hides the dialog until a
        // double-back exit resets it.
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.new_version_has_been_detected))
                .setMessage(versionSetting.getRecommendUpdateDesc() == null ? "" : versionSetting.getRecommendUpdateDesc())
                .setPositiveButton(mContext.getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyPermission();
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.cancel_tv), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferencesUtils.getInstance().saveBoolean("checkVersion", false);
                    }
                }).setCancelable(false)
                .create()
                .show();
    }

    /**
     * 初始化强制更新pop
     */
    private void initPopForcedVersion(AppVersionSetting versionSetting) {
        // Inflates the full-screen forced-update layout. Its only exits are the cancel button,
        // which finishes this screen, and the confirm button, which starts the permission request
        // and download.
        View mView = View.inflate(mContext, R.layout.layout_forced_update, null);
        // 设置背景色 ， 范围 ： (0-255) , 越小， 背景越亮
        mView.getBackground().setAlpha(100);
        //初始化控件
        final Button mBtnCancel = (Button) mView.findViewById(R.id.cancel_btn);
        Button mBtnConfirm = (Button) mView.findViewById(R.id.confirm_btn);
        TextView mDesc = (TextView) mView.findViewById(R.id.message);
        mDesc.setText(versionSetting.getMandatoryUpdateDesc() == null ? "" : versionSetting.getMandatoryUpdateDesc());
        mBtnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (mPopVersion != null) {
                    mPopVersion.dismiss();
                }
            }
        });
        //确定更新
        mBtnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPermission();

            }
        });
        // 参数2,3：指的是PopupWindow的宽度和高度

        mPopVersion = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mPopVersion.showAtLocation(mView, Gravity.CENTER_VERTICAL, 0, 0);

    }

    private long mFileSize;
    private String mApkMD5;
    private CompositeDisposable mCompositeDisposable;//申请

    /**
     * Runtime permission requests are needed only on API 23 and up. Each call creates a new
     * CompositeDisposable that holds the request's subscription.
     */
    private void applyPermission() {

        //获取读取sd卡权限和写入sd卡权限
        if (Build.VERSION.SDK_INT >= 23) {
            mCompositeDisposable = new CompositeDisposable();
            Disposable disposable = new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // RxPermissions emits one combined value: true only when both storage
                            // permissions are granted. Anything else leads to the settings dialog.
                            if (aBoolean) {
                                LogUtils.showLog("同意权限：------>");
                                downloadAPK();
                            } else {
                                LogUtils.showLog("完全拒绝权限：------>");
                                showMissingPermissionDialog();
                            }
                        }
                    });
            mCompositeDisposable.add(disposable);
        } else {
            downloadAPK();
        }
    }

    /**
     * 下载
     */
    private void downloadAPK() {
        // The MD5 of a fixed temp path is computed only for logging before the download starts.
        String s = Constant.DOWNLOADS_PATH + "/unknown_version/temp.apk";
        LogUtils.showLog("url---" + s);
        File file = new File(s);
        String fileMD5 = Md5Utils.getFileMD5(file);
        LogUtils.showLog("md5---" + fileMD5);
        XUpdate.newBuild(mContext)
                .apkCacheDir(Constant.DOWNLOADS_PATH)
                .build()
                .download(System.getProperty("app.host.base", "https://app.example") + "/frontend/api/public/getLatestAppApk", new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(mContext, getResources().getString(R.string.download_progress), false);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // Rounds the fraction to two decimals using US symbols, so Float.valueOf
                        // can parse the text under locales that use a comma. For example, 0.4567
                        // formats as "0.46", parses to 0.46 and gives 46 percent.
                        DecimalFormat df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        float a = Float.valueOf(df.format(Math.abs(progress)));
                        int pro = Math.round(a * 100);
                        HProgressDialogUtils.setProgress(pro);
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        HProgressDialogUtils.cancel();
                        // Installs only when the server sent an MD5 and the downloaded file
                        // matches it. With an empty MD5, the progress dialog simply closes.
                        if(file != null && StringUtil.isNotEmpty(mApkMD5)){
                            String fileMD5 = Md5Utils.getFileMD5(file);
                            LogUtils.showLog(fileMD5);
                            //判断md5，md5一致才允许安装
                            if(Md5Utils.isFileValid(mApkMD5, file)){
                                _XUpdate.startInstallApk(mContext,file);
                            } else {
                                showToastMsg(R.string.apk_damaged);
                            }
                        }
                        // Returning false keeps the library from installing on its own, so
                        // installation goes only through the MD5 check above.
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the progress dialog is closed; no message is shown for the failure.
                        HProgressDialogUtils.cancel();
                    }
                });
    }

    /**
     * 显示SD卡读写权限缺失提示。
     */
    private void showMissingPermissionDialog() {
        // Cannot be cancelled by back or an outside tap. The negative button just closes it; the
        // positive one opens this app's system settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(R.string.download_permission_msg);
        builder.setNegativeButton(getResources().getString(R.string.cancel_tv),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setPositiveButton(getResources().getString(R.string.confirm_tv),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.e("", "需要用户手动设置，开启当前app设置界面");
                        startAppSettings();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动当前应用设置页面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details-settings action needs a "package:" URI naming this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public String getMobilePhone() {
        // Supplies the stored account as the phone number for the login presenter.
        return GlobalParams.getAccount();
    }

    @Override
    public void closeLoading() {
        // Hides both the loading dialog and the refresh spinner, since either may be showing.
        dismissProgressDialog();
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void onResponseMessageRegister(CommonBean bean) {
        // Push is initialized only after the server accepts registration with ret 0. It receives
        // the stored push id, the account, the fixed key and server values, and the device brand.
        if (bean != null && bean.getRet() == 0) {
            MpushUtil.initPush(this, GlobalParams.getPushId(), "com.ixrera.xiaoyu", GlobalParams.getAccount(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCghPCWCobG8nTD24juwSVataW7iViRxcTkey/B792VZEhuHjQvA3cAJgx2Lv8GnX8NIoShZtoCg3Cx6ecs+VEPD2fBcg2L4JK7xldGpOJ3ONEAyVsLOttXZtNXvyDZRijiErQALMTorcgi79M5uVX9/jMv2Ggb2XAeZhlLD28fHwIDAQAB",
                    System.getProperty("app.host.base", "http://mpush.iutils.cn") + "/", "YOUR_PUSH_APP_ID", "01.00.11", "android", Build.BRAND.trim());
        }
    }

    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public void onResponseMessageUnread(CommonObjIsIntBean bean) {
        // Only a ret of 0 updates the count, saved as "messageCount"; failures keep the previous
        // value.
        if (bean != null && bean.getRet() == 0) {
            int count = bean.getObj();
            SharedPreferencesUtils.getInstance().saveInt("messageCount", count);
        }
    }

    @Override
    public void addResponse(String iccid) {

    }

    @Override
    public void showIntMsg(int code) {
        // code is a string resource id. Besides the toast, the lock fragment is told to close its
        // loading state and the shared event is posted.
        ToastUtils.showShortToast(mContext, getResources().getString(code));
        if (mLockFragment != null) {
            mHomeFragmentEventListener = mLockFragment;
            mHomeFragmentEventListener.fragmentCloseLoadingEvent();
        }
        EventBus.getDefault().post(new CommonMessageEvent(0));
    }

    @Override
    public String getDeviceVersion() {
        // Callers always receive null from this view.
        return null;
    }

    @Override
    public String getDeviceToken() {
        return deviceToken;
    }

    //fragment回调
    @Override
    public void toHouseDetailActivity(String commodityId) {
        // The details screen receives the commodity id under the key "houseId".
        Bundle bundle = new Bundle();
        bundle.putString("houseId", commodityId);
        toActivity(HouseSourceDetailsActivity.class, bundle);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }

    @Override
    public void toLoginActivity() {
        toLogin();
    }

    @Override
    @Nullable
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    @Override
    public void toUserOrderActivity() {
        toActivity(UserOrderActivity.class);
    }

    @Override
    public void toBrowseRecordActivity() {
        toActivity(BrowseRecordActivity.class);
    }

    @Override
    public void toUserCollectionActivity() {
        toActivity(UserCollectionActivity.class);
    }

    @Override
    public void toUserBalanceActivity() {
        toActivity(BalanceActivity.class);
    }

    @Override
    public void toUserCommentActivity() {
        toActivity(MCommentActivity.class);
    }

    @Override
    public void toTagActivity(Class activity) {
        // Passes the class to the base class's checkUserAndToActivity, which decides whether to
        // open it.
        checkUserAndToActivity(activity);
    }

    @Override
    public void toMsgActivity() {//跳转消息中心
        // onActivityResult has no branch for toMsgCenterCode, so the result of the message center
        // triggers nothing here.
        startActivityForResult(new Intent(RentingMainActivity.this, MessageCenterActivity.class), toMsgCenterCode);
    }

    @Override
    public void refreshDataEvent() {
        // Requests login data again; the response comes back through loginResponse, which repeats
        // all the storage and checks.
        mPresenter.onRequestData();
    }

    @Override
    protected void onNetworkChangeEvent() {
        // Network changes from the base class receiver go to the renting fragment only; null
        // events and a missing fragment are skipped.
        mNetWorkChangReceiver.setEventListener(new NetworkConnectChangedReceiver.NetworkChangeEventListener() {
            @Override
            public void networkChangeEvent(NetworkChangeEvent networkChangeEvent) {
                if(rentingFragment != null){
                    if(networkChangeEvent != null){
                        //租房
                        mRentFramgentNetworkChange = rentingFragment;
                        mRentFramgentNetworkChange.networkChangeEvent(networkChangeEvent);
                    }
                }
            }
        });
    }
}
