/*
 * Hosts the main three-tab screen and serves as the contract's View for
 * DeviceManagementMainPresenter. init binds the presenter and puts the lock, contacts and
 * user-center pages into a non-swiping pager driven by a bottom navigation bar. Login results
 * arrive through loginResponse, which stores session, user, persons and homes in shared
 * preferences and BaseApplication, forwards homes to the lock page, posts a CommonMessageEvent and
 * runs the version check. That check leads through an optional dialog or a full-screen forced
 * popup to applyPermission and downloadAPK, which verifies the file's MD5 before installing. The
 * presenter must be bound before any callback, and onDestroy unbinds it and then destroys it.
 */
package com.ixrera.xiaoyu.ui.main.device_management_main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedex.entity.AppVersionSetting;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.Md5Utils;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.common.event.FragmentEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.constant.Constant;
import com.ixrera.xiaoyu.receiver.NetworkConnectChangedReceiver;
import com.ixrera.xiaoyu.ui.contacts.fragment.ContactsFragment;
import com.ixrera.xiaoyu.ui.lock_device.Lock_base_fragment.LockBaseFragment;
import com.ixrera.xiaoyu.ui.lock_device.fragment.LockFragment;
import com.ixrera.xiaoyu.ui.lock_device.lock_empty_fragment.LockEmptyFragment;
import com.ixrera.xiaoyu.ui.lock_device.lock_list_fragment.LockListFragment;
import com.ixrera.xiaoyu.ui.lock_device.lock_single_fragment.LockSingleFragment;
import com.ixrera.xiaoyu.ui.main.adapter.DeviceManagementViewPageAdapter;
import com.ixrera.xiaoyu.ui.unlock.UnlockFragment;
import com.ixrera.xiaoyu.ui.user.UserCenterFragment;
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
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.view_pager.NoScrollViewPager;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:设备管理主界面类
 * @see DeviceManagementMainPresenter
 * @see NetworkConnectChangedReceiver
 * @see FragmentEvent
 */
public class DeviceManagementMainActivity extends BaseActivity
        implements ContactsFragment.OnFragmentInteractionListener, LockBaseFragment.OnFragmentInteractionListener,
        LockFragment.OnFragmentInteractionListener, LockEmptyFragment.OnFragmentInteractionListener,
        LockListFragment.OnFragmentInteractionListener, LockSingleFragment.OnFragmentInteractionListener,
        DeviceManagementMainContract.View, UnlockFragment.OnFragmentInteractionListener,
        UserCenterFragment.OnFragmentInteractionListener {

    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;//滑动分页控件
    @BindView(R.id.pnv_tab)
    PageNavigationView mPnvTab;//自定义底部导航控件

    /**
     * Static, so the forced-update popup can be reached from its own buttons and outlives this
     * instance; it is only set when a forced update is shown.
     */
    public static PopupWindow mPopVersion; //升级弹框

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means the next back
     * press always shows the hint first.
     */
    private long exitTime = 0;
    private NavigationController mNavigationController;//底部导航控制器
    private LockBaseFragment mLockBaseFragment;//门锁设备管理界面
    private UserCenterFragment mUserCenterFragment;//个人中心界面


    private DeviceManagementMainContract.Presenter mPresenter;//设备管理主界面逻辑接口
    /**
     * Refreshed from mLockBaseFragment each time it is used, so it always points at the current
     * lock page rather than one captured earlier.
     */
    private FragmentEvent.FragmentEventListener mHomeFragmentEventListener;//首页Fragment事件监听器
    /**
     * Both network listeners are filled lazily inside the receiver callback, not in init.
     */
    private NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener mEventListener;
    private NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener mUserCenterEventListener;
    /**
     * Filled by checkUpdate from the server's version settings before any download starts.
     */
    private long mFileSize;
    /**
     * Filled by checkUpdate and read in downloadAPK's onCompleted; when it is empty, the
     * downloaded file is neither checked nor installed.
     */
    private String mApkMD5;

    /**
     * 加载布局文件
     *
     * @return 布局ID
     */
    @Override
    protected int setContentView() {
        return R.layout.layout_device_management_main;
    }

    /**
     * 实现基类的抽象方法
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs first so mPresenter is never null when a fragment or network callback reaches
        // refreshDataEvent or the View methods.
        bindPresenter();

        // The array must hold at least three titles, because indexes 0 to 2 are read below.
        String[] homeTabsTitles = getResources().getStringArray(R.array.home_tab_titles);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // After a recreation the pager takes the fragments the system restored, so those are kept.
        mLockBaseFragment = (LockBaseFragment) pagerFragment(R.id.viewPager, 0, LockBaseFragment.newInstance());
        ContactsFragment contactsFragment = (ContactsFragment) pagerFragment(R.id.viewPager, 1, ContactsFragment.newInstance());

        mUserCenterFragment = (UserCenterFragment) pagerFragment(R.id.viewPager, 2, UserCenterFragment.newInstance());
        // The list order fixes the page order, and it must match the order of the tab items added
        // to the navigation bar below so that tab i selects page i.
        fragments.add(mLockBaseFragment);
        fragments.add(contactsFragment);
        fragments.add(mUserCenterFragment);

        BaseTabItem item1 = newItem(R.mipmap.door_management, R.mipmap.door_management_selected,
                homeTabsTitles[0]);
        BaseTabItem item2 = newItem(R.mipmap.lock_personnel, R.mipmap.personnel_selected,
                homeTabsTitles[1]);
        BaseTabItem item3 = newItem(R.mipmap.personal_center, R.mipmap.personal_center_selected,
                homeTabsTitles[2]);
        mNavigationController = mPnvTab.custom().addItem(item1).addItem(item2).addItem(item3).build();

        DeviceManagementViewPageAdapter adapter = new DeviceManagementViewPageAdapter(getSupportFragmentManager(),
                fragments);
        mViewPager.setAdapter(adapter);
        // Swiping is turned off, so the bottom tabs are the only way to change page.
        mViewPager.setCanScroll(false);
        mNavigationController.setupWithViewPager(mViewPager);
        // With three pages this asks for 2, which lets both other pages stay alive beside the
        // selected one, so the fragment references held in fields stay usable while another tab is
        // shown.
        if (fragments.size() > 0) {
            mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        }
        // Starts the first tab with a message count of 0 and no message mark.
        mNavigationController.setMessageNumber(0, 0);
        mNavigationController.setHasMessage(0, false);
    }

    /**
     * 给导航的Tab添加未选中和选中图标
     *
     * @param drawable
     * @param checkedDrawable
     * @param text
     * @return tabItem
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        // Opaque teal in ARGB; the leading 0xff makes it fully opaque.
        normalItemView.setTextCheckedColor(0xff009688);
        return normalItemView;
    }

    /**
     * 在Activity保存状态的方法里记录标记当前的页卡索引，在restore方法里获取上次保存的页卡索引并设置给底部导航栏
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key "position" must match the one read in onRestoreInstanceState.
        outState.putInt("position", mNavigationController.getSelected());
        super.onSaveInstanceState(outState);
        LogUtils.showLog("save instance state");
    }

    /**
     * 恢复状态时把之前保存的页卡索引设置给底部导航栏
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.showLog("restore instance state");
        // Needs mNavigationController to be built by init before restore runs; if the key is
        // absent, getInt gives 0 and the first tab is chosen.
        mNavigationController.setSelect(savedInstanceState.getInt("position"));

    }

    /**
     * 网络状态变化事件
     */
    @Override
    protected void onNetworkChangeEvent() {
        // mNetWorkChangReceiver comes from the base class, and this replaces any listener it held
        // before.
        mNetWorkChangReceiver.setEventListener(new NetworkConnectChangedReceiver.NetworkChangeEventListener() {
            /**
             * 网络状态变化事件动态实现
             *
             * @param event
             */
            @Override
            public void networkChangeEvent(NetworkChangeEvent event) {

                if (mLockBaseFragment != null) {
                    mEventListener = mLockBaseFragment;
                }
                if (mUserCenterFragment != null) {
                    mUserCenterEventListener = mUserCenterFragment;
                }

                // An event is forwarded only when both pages are present; if either is null,
                // neither page is told.
                if (mEventListener != null && mUserCenterEventListener != null && event != null) {
                    mEventListener.networkChangeEvent(event);
                    mUserCenterEventListener.networkChangeEvent(event);
                }
            }
        });
    }


    /**
     * 请求刷新数据
     */
    @Override
    public void refreshDataEvent() {
        // Fragments call this through their interaction listeners, and the presenter then fetches
        // again, with the answer coming back through loginResponse.
        mPresenter.onRequestData();
    }


    /**
     * 跳转至指定Activity
     *
     * @param cls
     */
    @Override
    protected void toActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 将当前Activity作为View角色注入到Presenter中
     */
    public void bindPresenter() {
        // A presenter is created only once; later calls just bind this view again to the same
        // presenter.
        if (mPresenter == null) {
            mPresenter = new DeviceManagementMainPresenter();
        }
        mPresenter.bindView(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before destroying means the presenter drops its view reference before it is
        // cleared; both calls assume init already created mPresenter.
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    /**
     * 取消绑定Presenter
     */
    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    /**
     * 回收Presenter对象
     */
    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * 接收服务器对登录信息数据的返回
     *
     * @param data 登录信息数据实体
     */
    @Override
    public void loginResponse(LoginData data) {
        // Success needs a non-null response whose ret equals Message.ok; any other non-null
        // response goes to showErrorMsg, and a null one is ignored.
        if (data != null && Message.ok == data.getRet()) {
            //设置会话ID和用户ID
            GlobalParams.saveLoginCredential(GlobalParams.getAccount(), data.getSessionId());
            // The user id is stored as text, for example user 42 is saved as "42".
            SharedPreferencesUtils.getInstance().saveString("userId", String.valueOf(data.getUserId()));

            //获取当前用户对象
            User currentUser = new User();
            currentUser.setUserId(data.getUserId());
            currentUser.setPhone(data.getPhone());
            currentUser.setAlias(data.getAlias());
            currentUser.setPrimarypersonid(data.getPrimarypersonid());
            currentUser.setPersoncardidno(data.getPersoncardidno());
            //设置当前用户
            BaseApplication.getInstance().setCurrentUser(currentUser);

            //检查版本更新并提示是否强制升级
            checkUpdate(data.getAppVersionSetting());

            //保存并设置用户人员
            if (data.getPersonList() != null) {
                List<Person> personList = data.getPersonList();

                if (personList != null && personList.size() > 0) {
                    //存储人员
                    int size = data.getPersonList().size();
                    // The list is turned into a Person array of the same size before serializing,
                    // for example 3 persons give a Person[3].
                    SharedPreferencesUtils.getInstance().saveString("personList",
                            ObjectSerialize.serialize(data.getPersonList().toArray(new Person[size])));

                    //从sp中获取一个用户对应的人员
                    String personStr = SharedPreferencesUtils.getInstance().getString("person");
                    // The primary person is looked up from the login list only when no person was
                    // saved before; addResponse saves one, and after that the saved copy is used.
                    if (StringUtil.isNullOrEmpty(personStr)) {
                        // 设置当前用户信息的人员
                        for (Person person : personList) {
                            // Only the first person whose id matches the user's primary person id
                            // is used, because of the break below.
                            if (person.getPersonid() == currentUser.getPrimarypersonid()) {
                                BaseApplication.getInstance().setCurrentPerson(person);
                                // Status 0 asks the user either to leave, which closes this
                                // screen, or to restore the account, which calls registerPerson;
                                // that result comes back through addResponse.
                                if (person.getStatus() == 0) {
                                    CustomDialog dialog = new CustomDialog();
                                    //人员状态异常提示
                                    dialog.showTwoBtnStyleDialog(this, false, mContext.getString(R.string.info_exception_rest_account),
                                            new View.OnClickListener() {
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
                    } else {
                        //存在,直接设置
                        Person person = Person.parse(personStr);
                        BaseApplication.getInstance().setCurrentPerson(person);
                    }
                }
            }

            //存储家庭列表
            if (data.getHomeList() != null) {
                List<Home> homeList = data.getHomeList();
                if (homeList != null && homeList.size() > 0) {
                    int size = homeList.size();
                    // The home list is saved and handed to the lock page only when it has at least
                    // one entry, so an empty list leaves the previous saved value unchanged.
                    SharedPreferencesUtils.getInstance().saveString("homeList",
                            ObjectSerialize.serialize(homeList.toArray(new Home[size])));

                    if (mLockBaseFragment != null) {
                        mHomeFragmentEventListener = mLockBaseFragment;
                        mHomeFragmentEventListener.refreshHomeListEvent(homeList);
                    }
                }
            }
            // Posted only on success, after all the saves above, so any listener reads the updated
            // data.
            EventBus.getDefault().post(new CommonMessageEvent(0));//通知其他界面更新
        } else {
            if (data != null) {
                showErrorMsg(data.getRet());
            }
        }
    }

    /**
     * 使用UI主线程显示加载等待框
     *
     * @param hit
     */
    private void showProgressDialog(final String hit) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so presenter
        // callbacks from any thread can show or close the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.showDialog(DeviceManagementMainActivity.this, hit, true);
            }
        });
    }

    private void dismissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
            }
        });
    }

    /**
     * 检查是否需要升级更新
     *
     * @param appVersionSetting 升级更新数据实体
     */
    private void checkUpdate(AppVersionSetting appVersionSetting) {
        // "checkVersion" is set to false when the optional update is declined and back to true on
        // a double-back exit, so a declined prompt stays hidden until the app is left that way.
        boolean mIsCheck = SharedPreferencesUtils.getInstance().getBoolean("checkVersion");
        if (appVersionSetting != null && mIsCheck) {
            String currentVersion = UpdateUtils.getVersionName(mContext);//手机当前应用版本
            String minAppVersion = appVersionSetting.getMinAppVersion();//判断是否需要强制升级
            String curAppVersion = appVersionSetting.getCurAppVersion();//判断是否有新版本需要升级
            mApkMD5 = appVersionSetting.getApkMD5();//apk的Md5
            // Both values are kept in fields because the download callback reads them later, after
            // this method has returned.
            mFileSize = appVersionSetting.getFileSize();//apk文件的大小

            // Both the minimum and the current server version must be non-empty, or neither prompt
            // is shown.
            if (StringUtil.isNotEmpty(minAppVersion) && StringUtil.isNotEmpty(curAppVersion)) {
                int temp = CommonUtils.compareVersion(minAppVersion, currentVersion);
                LogUtils.showLog(temp + "");
                // The forced check wins: a result of 1 from comparing minAppVersion with the
                // installed version shows the forced popup and skips the optional check; otherwise
                // a result of 1 from comparing curAppVersion shows the optional dialog, and any
                // other result shows nothing.
                if (1 == temp) {//升级
                    initPopForcedVersion(appVersionSetting);
                } else {
                    if (1 == CommonUtils.compareVersion(curAppVersion, currentVersion)) {//升级
                        initVersion(appVersionSetting);
                    }
                }
            }
        }
    }


    /**
     * 非强制升级更新
     *
     * @param appVersionSetting
     */
    private void initVersion(final AppVersionSetting appVersionSetting) {
        // Not cancelable, so the user must choose a button; the update button starts the
        // permission and download flow.
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.new_version_has_been_detected))
                .setMessage(appVersionSetting.getRecommendUpdateDesc() == null ? "" : appVersionSetting.getRecommendUpdateDesc())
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
                        // Turns off later prompts for this session flow until a double-back exit
                        // stores true again.
                        SharedPreferencesUtils.getInstance().saveBoolean("checkVersion", false);
                    }
                })
                .setCancelable(false)
                .create().show();
    }


    /**
     * 强制升级更新
     *
     * @param appVersionSetting
     */
    private void initPopForcedVersion(final AppVersionSetting appVersionSetting) {
        View view = View.inflate(mContext, R.layout.layout_forced_update, null);
        // Alpha 100 out of 255 makes the popup background partly see-through.
        view.getBackground().setAlpha(100);
        Button cancel = view.findViewById(R.id.cancel_btn);
        Button confirm = view.findViewById(R.id.confirm_btn);
        TextView message = view.findViewById(R.id.message);
        message.setText(appVersionSetting.getMandatoryUpdateDesc() == null ? "" : appVersionSetting.getMandatoryUpdateDesc());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving is the only way out of a forced update besides accepting it.
                finish();//退出app
                if (mPopVersion != null) {
                    mPopVersion.dismiss();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays on screen during the permission request and download, so the old
                // version cannot be used meanwhile.
                applyPermission();
            }
        });
        mPopVersion = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置全屏且点击其他地方不会有任何反应
        mPopVersion.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, 0);
    }


    /**
     * 请求权限
     */
    private void applyPermission() {
        // Runtime permission requests exist only from Android 6.0 (API 23); on older versions the
        // permission is granted at install, so the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {  //权限未授权
                //申请权限
                requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {//已经授权
                downloadAPK();
            }
        } else {
            downloadAPK();
        }

    }


    /**
     * 版本更新(下载新版本安装包)
     */
    private void downloadAPK() {
        // The file is saved under Constant.DOWNLOADS_PATH, and progress, completion and errors all
        // come back through the listener below.
        XUpdate.newBuild(mContext).apkCacheDir(Constant.DOWNLOADS_PATH).build().download(System.getProperty("app.host.base", "https://download.example") + "/frontend/api/public/getLatestAppApk",
                new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(mContext, getResources().getString(R.string.download_progress), false);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        String str = "##0.00";
                        // US symbols keep '.' as the decimal point so Float.valueOf can parse the
                        // text; a comma separator from another locale would not parse.
                        DecimalFormat df = new DecimalFormat(str, new DecimalFormatSymbols(Locale.US));
                        // The reported fraction is rounded to two decimals and then scaled. Example:
                        // progress 0.5 gives "0.50", which becomes 50.
                        String resultStr = df.format(Math.abs(progress));
                        // Example: progress 0.4567 is formatted as "0.46", parsed to 0.46, and
                        // shown as 46.
                        float value = Float.valueOf(resultStr);
                        HProgressDialogUtils.setProgress(Math.round(value * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        HProgressDialogUtils.cancel();
                        // Without a file or a known MD5 nothing is checked or installed; the
                        // dialog is already closed.
                        if (file == null || !StringUtil.isNotEmpty(mApkMD5)) {
                            return false;
                        }
                        //MD5比较数据是否正确
                        LogUtils.showLog(Md5Utils.getFileMD5(file));
                        // The file is installed only when its MD5 matches the value from the
                        // version settings; otherwise a damaged-file message is shown and the file
                        // is left as is.
                        if (!Md5Utils.isFileValid(mApkMD5, file)) {
                            showToastMsg(R.string.apk_damaged);
                        } else {
                            _XUpdate.startInstallApk(mContext, file);
                        }
                        // Every path returns false, and when an install happens it is started here
                        // by startInstallApk.
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed download only closes the progress dialog, with no message, and
                        // a forced popup stays on screen so the user can try again.
                        HProgressDialogUtils.cancel();
                    }
                });

    }

    /**
     * 读权限申请，回调此方法
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果数组为空
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadAPK();
        } else {
            //无权限需要用户手动提示进行开启
            showMissingPermissionDialog();
        }
    }


    /**
     * 弹出提示用户手动开启读权限的对话框
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceManagementMainActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage(R.string.download_permission_msg);

        // 拒绝, 退出应用
        builder.setNegativeButton(getResources().getString(R.string.cancel_tv),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing closes this activity, because the update cannot go on without
                        // the permission.
                        finish();
                    }
                });
        builder.setPositiveButton(getResources().getString(R.string.confirm_tv),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.e("", "需要用户手动设置，开启当前app设置界面");
                        // Nothing re-checks the permission on return from settings, so the user
                        // starts the update again from the dialog or popup.
                        startAppSettings();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * 需要用户手动设置，开启当前app设置界面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme with this app's package name opens this app's own details page in
        // system settings.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 获取当前用户的手机号
     *
     * @return
     */
    @Override
    public String getMobilePhone() {
        return GlobalParams.getAccount();
    }

    /**
     * 关闭加载状态显示对话框
     */
    @Override
    public void closeLoading() {
        dismissProgressDialog();
    }

    /**
     * 提示信息
     *
     * @param msgResId
     */
    @Override
    public void showIntMsg(int msgResId) {
        // Besides the toast, the lock page is told to refresh with event 0, and other screens get
        // a CommonMessageEvent so they update too.
        ToastUtils.showShortToast(mContext, getResources().getString(msgResId));
        if (mLockBaseFragment != null) {
            mHomeFragmentEventListener = mLockBaseFragment;
            mHomeFragmentEventListener.fragmentEvent(0);
        }
        EventBus.getDefault().post(new CommonMessageEvent(0));//通知其他界面更新
    }

    /**
     * 显示错误信息
     *
     * @param err 错误码
     */
    @Override
    public void showErrorMsg(int err) {
        // Errors lead to the same lock-page refresh and event post as showIntMsg, after the base
        // class has shown the error.
        super.showErrorMsg(err);
        if (mLockBaseFragment != null) {
            mHomeFragmentEventListener = mLockBaseFragment;
            mHomeFragmentEventListener.fragmentEvent(0);
        }
        EventBus.getDefault().post(new CommonMessageEvent(0));//通知其他界面更新
        if (Message.internalError != err) {
            err = Message.dboperationError;
        }
    }

    /**
     * 接收注册人员信息的返回
     *
     * @param message 编辑人员数据实体的json字符串
     */
    @Override
    public void addResponse(String message) {
        // An empty response does nothing; a response that cannot be parsed, or has no person info,
        // only shows a hint to fill in user info in the user center.
        if (StringUtil.isNotEmpty(message)) {
            EditPersonData data = EditPersonData.parse(message);
            if (data != null && data.getPersonInfo() != null) {
                // Only a person id of 0 or more replaces the current user and person; a negative
                // id is skipped silently.
                if (data.getPersonInfo().getPersonid() >= 0) {
                    //设置用户人员信息
                    Person person = data.getPersonInfo();
                    User user = data.getUserInfo();
                    BaseApplication.getInstance().setCurrentUser(user);
                    BaseApplication.getInstance().setCurrentPerson(person);
                    //保存人员信息至sp中
                    SharedPreferencesUtils.getInstance().saveString("person", ObjectSerialize.serialize(person));
                }
            } else {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.to_user_center_add_user_info));
            }
        }
    }

    /**
     * @return 获取设备的ID值
     */
    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public void showToastMsg(int text) {
        super.showMessage(text);
    }


    /**
     * @return 获取app当前版本
     */
    @Override
    public String getDeviceVersion() {
        return BaseApplication.getInstance().getDeviceVersion(this);
    }

    /**
     * 监听手动点击手机物理键盘返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back are handled by the base class as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        //2秒内再按一次返回键退出客户端
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN
                && (System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShortToast(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
            return true;
        }
        // On exit, update prompts are turned back on for the next start, app data is cleared and
        // every activity is finished.
        SharedPreferencesUtils.getInstance().saveBoolean("checkVersion", true);
        BaseApplication.getInstance().clearData();
        AppManager.getInstance().finishAllActivity();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
