/*
 * Runs the apartment-listing home screen: three fragments sit in a pager that cannot be swiped,
 * driven by a three-item bottom tab strip, and choosing the third tab hands off to MainActivity.
 * The activity also serves as the View for the device-management presenter. On a successful login
 * it caches the session, user, person list and home list, picks the primary person and checks the
 * app version. A version check can lead to a permission request, then an APK download whose MD5
 * must match the value saved from the version setting before it is installed. Network changes and
 * loading-close signals are passed on to the fragments held in its fields.
 */
package com.ixrera.xiaoyu.ui.house_source_release.apartment_source_release_main;

import android.Manifest;
import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import com.ixrera.xiaoyu.ui.house_source_release.apartment_for_rent.ApartmentForRentFragment;
import com.ixrera.xiaoyu.ui.house_source_release.release_personnel_center.ReleasePersonnelCenterFragment;
import com.ixrera.xiaoyu.ui.lock_device.fragment.LockFragment;
import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ixrera.xiaoyu.ui.main.adapter.DeviceManagementViewPageAdapter;
import com.ixrera.xiaoyu.ui.main.device_management_main.DeviceManagementMainContract;
import com.ixrera.xiaoyu.ui.main.device_management_main.DeviceManagementMainPresenter;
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
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ApartmentSourceReleaseMainActivity extends BaseActivity implements ApartmentForRentFragment.OnFragmentInteractionListener, ReleasePersonnelCenterFragment.OnFragmentInteractionListener,
        LockFragment.OnFragmentInteractionListener, DeviceManagementMainContract.View {

    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.pnv_tab)
    PageNavigationView mPnvTab;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long exitTime = 0;
    /**
     * Forced-update popup. Because it is static, it is shared by every instance of this activity
     * and is not tied to any one of them.
     */
    public static PopupWindow mPopVersion;
    private long mFileSize;
    /**
     * Expected checksum taken from the last version setting seen by checkUpdate. onCompleted
     * installs a download only when this is non-empty and matches the file.
     */
    private String mApkMD5;
    private ApartmentForRentFragment mApartmentForRentFragment;
    private ReleasePersonnelCenterFragment mReleasePersonnelCenterFragment;
    /**
     * Holds the permission-request subscription. applyPermission replaces it with a new container
     * on each call on API 23 and above.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * These three fields are reassigned to the fragment, cast to the listener interface, just
     * before each call, so they only ever point at the current fragments.
     */
    private NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener mHomeFramgentNetworkChange;
    private NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener mRePeCeFramgentNetworkChange;
    private FragmentEvent.FragmentCloseLoadingEventListener mHomeFragmentEventListener;

    /**
     * 管理模块MVP设计
     */
    private DeviceManagementMainContract.Presenter mPresenter;

    /**
     * 动态设置布局文件
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_house_source_release_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Must come before any presenter callback or refreshDataEvent, since those use mPresenter
        // without creating it.
        bindPresenter();

        // The array needs at least three entries, because indexes 0 to 2 are read below for the
        // tab labels.
        String[] titles = this.getResources().getStringArray(R.array.release_tab_titles);
        List<Fragment> fragmentList = new ArrayList<>();

        // After a recreation the pager takes the fragments the system restored, so those are kept.
        mApartmentForRentFragment = (ApartmentForRentFragment) pagerFragment(R.id.viewPager, 0, ApartmentForRentFragment.newInstance());
        mReleasePersonnelCenterFragment = (ReleasePersonnelCenterFragment) pagerFragment(R.id.viewPager, 1, ReleasePersonnelCenterFragment.newInstance());
        LockFragment lockFragment = (LockFragment) pagerFragment(R.id.viewPager, 2, LockFragment.newInstance());

        // The order of this list sets each fragment's pager position and must match the order of
        // the tab items added below.
        fragmentList.add(mApartmentForRentFragment);
        fragmentList.add(mReleasePersonnelCenterFragment);
        fragmentList.add(lockFragment);

        // Adds one tab item per fragment, in the same order as fragmentList, so the tab index
        // equals the page index.
        NavigationController navigationController = mPnvTab.custom()
                .addItem(newItem(R.mipmap.housing, R.mipmap.housing_selected, titles[0]))
                .addItem(newItem(R.mipmap.lock_personnel, R.mipmap.personnel_selected, titles[1]))
                .addItem(newItem(R.mipmap.personal_center, R.mipmap.personal_center_selected, titles[2]))
                .build();

        DeviceManagementViewPageAdapter pageAdapter = new DeviceManagementViewPageAdapter(getSupportFragmentManager(), fragmentList);

        mViewPager.setAdapter(pageAdapter);
        // Swiping is turned off, so the page changes only through the tab strip linked on the next
        // statement.
        mViewPager.setCanScroll(false);

        navigationController.setupWithViewPager(mViewPager);
        // With three fragments the limit becomes 2, which keeps every page alive and avoids
        // rebuilding a fragment's views when tabs switch.
        if(fragmentList.size() > 2) {
            mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        }

        // Clears any badge count and dot on the first tab.
        navigationController.setMessageNumber(0, 0);
        navigationController.setHasMessage(0, false);

        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Index 2 does not stay on LockFragment. It opens MainActivity, stores 0 under
                // "scene_key" and closes this activity, so moving back to this screen means
                // starting it again.
                if(2 == index){
                    startActivity(new Intent(mContext, MainActivity.class));
                    SharedPreferencesUtils.getInstance().saveInt("scene_key", 0);
                    finish();
                }
            }
        });
    }


    @Override
    public void refreshDataEvent() {
        // Only hands off to the presenter. Its results come back through the View methods in this
        // class.
        mPresenter.onRequestData();
    }


    /**
     * Builds one tab item with icons for the idle and selected states. The text is gray when idle
     * and the opaque ARGB color 0xFF009688 when selected.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(0xFF009688);
        return normalItemView;
    }

    @Override
    public void showToastMsg(int resourceId) {
        super.showMessage(resourceId);
    }

    @Override
    public void showErrorMsg(int errorCode) {
        // After the base class shows the error, the first fragment's loading state is closed and a
        // CommonMessageEvent with code 0 is posted, the same cleanup that showIntMsg does.
        super.showErrorMsg(errorCode);
        if(mApartmentForRentFragment != null){
            mHomeFragmentEventListener = mApartmentForRentFragment;
            mHomeFragmentEventListener.fragmentCloseLoadingEvent();
        }
        EventBus.getDefault().post(new CommonMessageEvent(0));
        if (Message.internalError == errorCode) {

        } else if (Message.dboperationError == errorCode) {

        }
    }

    /**
     * Creates the presenter only once, but binds this view every time it is called.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new DeviceManagementMainPresenter();
        }
        mPresenter.bindView(this);
    }

    @Override
    public void loginResponse(LoginData data) {
        // 后台登录返回成功
        closeLoading();
        // Three outcomes: a non-null response with an ok result fills the caches, a non-null
        // failure is sent to showErrorMsg with its result code, and a null response only closes
        // the loading dialog.
        if (data != null && Message.ok == data.getRet()) {
            //登录成功之后缓存当前登录的账号和session
            GlobalParams.saveLoginCredential(GlobalParams.getAccount(), data.getSessionId());
            //登录成功后，保存用户Id到SharedPreferences中
            SharedPreferencesUtils.getInstance().saveString("userId", String.valueOf(data.getUserId()));
            // The user object is built from the login fields and made current before the version
            // check and person selection, which read from it.
            User user = new User();
            user.setUserId(data.getUserId());
            user.setPhone(data.getPhone());
            user.setAlias(data.getAlias());
            user.setPrimarypersonid(data.getPrimarypersonid());
            user.setPersoncardidno(data.getPersoncardidno());
            BaseApplication.getInstance().setCurrentUser(user);
            // Runs before the lists are stored, so a forced-update popup can appear while the rest
            // of this method is still caching data.
            checkUpdate(data.getAppVersionSetting());

            //保存登录用户下的自然人列表信息到本地
            if (data.getPersonList() == null) {
                // A null list and an empty list both store an empty string, so readers of
                // "personList" see the same value in both cases.
                SharedPreferencesUtils.getInstance().saveString("personList", "");
            } else {
                List<Person> personList = data.getPersonList();
                if (null != personList && personList.size() > 0) {
                    int length = data.getPersonList().size();
                    SharedPreferencesUtils.getInstance().saveString("personList",
                            ObjectSerialize.serialize(data.getPersonList().toArray(new Person[length])));

                    //本地未保存个人信息时，把主自然人设为当前自然人
                    String appPerson = SharedPreferencesUtils.getInstance().getString("person");
                    // A person already stored under "person" (written by addResponse) takes
                    // priority. The primary person is chosen only when nothing is stored yet.
                    if (StringUtil.isNullOrEmpty(appPerson)) {
                        for (Person person : personList) {
                            if (null != person){
                                // The match is made on the user's primary person id. Null entries
                                // in the list are skipped.
                                if (person.getPersonid() == user.getPrimarypersonid()) {
                                    BaseApplication.getInstance().setCurrentPerson(person);
                                    int accountStatus = person.getStatus();
                                    // Status 0 opens a two-button dialog. The first listener
                                    // closes the dialog and this activity. The second shows a
                                    // progress dialog and asks the presenter to register the
                                    // person.
                                    if (accountStatus == 0) {
                                        CustomDialog dialog = new CustomDialog();
                                        dialog.showTwoBtnStyleDialog(this, true, mContext.getString(R.string.info_exception_rest_account), new View.OnClickListener() {//关闭dialog
                                            @Override
                                            public void onClick(View v) {
                                                dialog.closeDialog();
                                                finish();
                                            }
                                        }, new View.OnClickListener() {//确定dialog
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
                                    // Stops at the first matching person whatever its status, so
                                    // later duplicates with the same id are ignored.
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    SharedPreferencesUtils.getInstance().saveString("personList", "");
                }
            }

            // Same caching rule as the person list: null or empty stores an empty string,
            // otherwise the serialized array is stored.
            if (data.getHomeList() == null) {
                SharedPreferencesUtils.getInstance().saveString("homeList", "");
            } else {
                List<Home> homeList = data.getHomeList();
                if (null != homeList && homeList.size() > 0) {
                    int length = homeList.size();
                    SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(homeList.toArray(new Home[length])));
                } else {
                    SharedPreferencesUtils.getInstance().saveString("homeList", "");
                }
            }
            // Posted only after all caches are written, so receivers of the event can read the
            // stored values.
            EventBus.getDefault().post(new CommonMessageEvent(0));
        } else if (data != null) {
            showErrorMsg(data.getRet());
        }
    }

    /**
     * Goes through runOnUiThread so callers on any thread can show the dialog.
     */
    private void showProgressDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.showDialog(ApartmentSourceReleaseMainActivity.this, msg, true);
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
     * The MD5 and file size are stored whenever a setting is present, even if no prompt follows.
     * No prompt appears unless both version strings are non-empty.
     */
    private void checkUpdate(AppVersionSetting setting) {
        if (null != setting) {
            String currentVersion = UpdateUtils.getVersionName(mContext);
            String minAppVersion = setting.getMinAppVersion();
            String curAppVersion = setting.getCurAppVersion();
            // MD5
            this.mApkMD5 = setting.getApkMD5();
            // 文件大小
            this.mFileSize = setting.getFileSize();
            if (StringUtil.isNotEmpty(minAppVersion) && StringUtil.isNotEmpty(curAppVersion)) {
                LogUtils.showLog(CommonUtils.compareVersion(minAppVersion, currentVersion)+"");
                // First test: compareVersion of the minimum version against the installed version
                // returning 1 opens the forced popup. Otherwise, the latest version against the
                // installed version returning 1 may open the optional dialog. For example, if only
                // the latest-version comparison returns 1, the flag check below decides.
                if (1 == CommonUtils.compareVersion(minAppVersion, currentVersion)) {
                    initPopForcedVersion(setting);
                } else if (1 == CommonUtils.compareVersion(curAppVersion, currentVersion)) {
                    // The optional prompt is shown only while "checkVersion" is true. Cancelling
                    // it sets the flag to false, and a double-back exit sets it to true again, so
                    // it is hidden until the next exit.
                    if (SharedPreferencesUtils.getInstance().getBoolean("checkVersion")) {
                        initVersion(setting);
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Update, which goes to
     * applyPermission, or Cancel, which turns off the flag.
     */
    private void initVersion(AppVersionSetting setting) {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.new_version_has_been_detected))
                .setMessage(setting.getRecommendUpdateDesc() == null ? "" : setting.getRecommendUpdateDesc())
                .setPositiveButton(mContext.getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyPermission();
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.cancel_tv), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //保存标记，这次版本更新提示不再显示了
                        SharedPreferencesUtils.getInstance().saveBoolean("checkVersion", false);
                    }
                })
                .setCancelable(false).create().show();
    }

    /**
     * Fills the whole screen, which covers the activity. Cancel closes the activity and the popup.
     * Confirm starts the permission and download flow but leaves the popup open.
     */
    private void initPopForcedVersion(AppVersionSetting setting) {
        View mPopSubView = View.inflate(mContext, R.layout.layout_forced_update, null);
        // The drawable alpha range is 0 to 255, so 100 makes the background partly see-through.
        mPopSubView.getBackground().setAlpha(100);
        Button mBtnCancel = mPopSubView.findViewById(R.id.cancel_btn);
        Button mBtnConfirm = mPopSubView.findViewById(R.id.confirm_btn);
        TextView mTvMsg = mPopSubView.findViewById(R.id.message);
        mTvMsg.setText(setting.getMandatoryUpdateDesc() == null ? "" : setting.getMandatoryUpdateDesc());

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (mPopVersion != null) {
                    mPopVersion.dismiss();
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPermission();
            }
        });
        mPopVersion = new PopupWindow(mPopSubView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mPopVersion.showAtLocation(mPopSubView, Gravity.CENTER_VERTICAL, 0, 0);

    }

    /**
     * 申请存储权限
     */
    private void applyPermission() {
        // Runtime permission requests exist only from API 23 (M) onward. On older versions storage
        // access is granted at install, so the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCompositeDisposable = new CompositeDisposable();
            // RxPermissions' request emits one Boolean, which is true only when every listed
            // permission is granted. Partial grants therefore count as a refusal.
            Disposable disposable = new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isGrand) throws Exception {
                            if (isGrand) {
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
     * 版本更新
     */
    private void downloadAPK() {
        // 异步下载地址
        String url = System.getProperty("app.host.base", "https://download.example") + "/frontend/api/public/getLatestAppApk";
        String apkDirPath = Constant.DOWNLOADS_PATH + "/unknown_version";
        String tempFile = "temp.apk";
        String path = apkDirPath + "/" + tempFile;
        LogUtils.showLog("url---" + path);
        LogUtils.showLog("md5---" + Md5Utils.getFileMD5(new File(path)));
        // The listener callbacks drive a horizontal progress dialog: onStart opens it, and each
        // onProgress updates it as a percentage.
        XUpdate.newBuild(mContext)
                .apkCacheDir(Constant.DOWNLOADS_PATH)
                .build()
                .download(url, new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(mContext, getResources().getString(R.string.download_progress), false);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        DecimalFormat fnum = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        // The reported fraction is rounded to two decimals, then scaled to a
                        // percent, e.g. 0.25 gives "0.25" and then 25. The text is formatted with
                        // a dot separator so Float.valueOf can read it.
                        String str = fnum.format(Math.abs(progress));
                        HProgressDialogUtils.setProgress(Math.round(Float.valueOf(str) * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        // The progress dialog closes first, whatever the outcome of the check
                        // below.
                        HProgressDialogUtils.cancel();
                        // 异步下载APK并校验通过后安装
                        if (null != file && StringUtil.isNotEmpty(mApkMD5)) {
                            LogUtils.showLog(Md5Utils.getFileMD5(file));
                            // Installs only when the file's MD5 matches mApkMD5, otherwise shows a
                            // toast. When the file is null or no MD5 was stored, nothing happens
                            // after the dialog closes.
                            if (Md5Utils.isFileValid(mApkMD5, file)) {
                                _XUpdate.startInstallApk(mContext, file);
                            } else {
                                showToastMsg(R.string.apk_damaged);
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a download error the progress dialog is closed and nothing else
                        // happens, so the user can press Update again.
                        HProgressDialogUtils.cancel();
                    }
                });
    }

    /**
     * Shown when storage access is refused. Its cancel button does nothing and its confirm button
     * opens this app's system settings page. It cannot be dismissed any other way.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(R.string.download_permission_msg);
        builder.setNegativeButton(getResources().getString(R.string.cancel_tv), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.confirm_tv), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.e("", "需要用户手动设置，开启当前app设置界面");
                startAppSettings();
            }
        });
        //不能取消
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI makes the settings screen open the details page for this app in
        // particular.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public String getMobilePhone() {
        // Gives the presenter the account saved in GlobalParams, which is also the account
        // loginResponse stores with the new session id.
        return GlobalParams.getAccount();
    }

    @Override
    public void closeLoading() {
        // Closes this activity's own progress dialog and also tells the first fragment to end its
        // loading state.
        dismissProgressDialog();
        if(mApartmentForRentFragment != null){
            mHomeFragmentEventListener = mApartmentForRentFragment;
            mHomeFragmentEventListener.fragmentCloseLoadingEvent();
        }
    }

    @Override
    public void showIntMsg(int resourceId) {
        // Shows the message, closes the first fragment's loading state and posts the same event as
        // showErrorMsg.
        ToastUtils.showShortToast(mContext, getResources().getString(resourceId));
        if(mApartmentForRentFragment != null){
            mHomeFragmentEventListener = mApartmentForRentFragment;
            mHomeFragmentEventListener.fragmentCloseLoadingEvent();
        }
        EventBus.getDefault().post(new CommonMessageEvent(0));
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public String getDeviceVersion() {
        return BaseApplication.getInstance().getDeviceVersion(this);
    }

    /**
     * An empty response does nothing. A response that fails to parse or has no person info shows a
     * toast. A person id of 0 or more makes the user and person current and saves the person under
     * "person", which stops loginResponse from choosing the primary person later.
     */
    @Override
    public void addResponse(String response) {
        if (StringUtil.isNotEmpty(response)) {
            EditPersonData data = EditPersonData.parse(response);
            if (data != null && data.getPersonInfo() != null) {
                if (data.getPersonInfo().getPersonid() >= 0) {
                    Person person = data.getPersonInfo();
                    User user = data.getUserInfo();
                    //保存当前登录的用户
                    BaseApplication.getInstance().setCurrentUser(user);

                    //保存当前登录的账号信息
                    BaseApplication.getInstance().setCurrentPerson(person);
                    SharedPreferencesUtils.getInstance().saveString("person", ObjectSerialize.serialize(person));
                }
            } else {
                ToastUtils.showShortToast(mContext, this.getResources().getString(R.string.to_user_center_add_user_info));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exit needs two back presses within 2000 ms. For example, a press at t=10000 with
        // exitTime 0 shows the hint and sets exitTime to 10000. A press at t=11500 gives a gap of
        // 1500, which is 2000 or less, so the app exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShortToast(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                // Before every activity is finished, the optional-update flag is set back to true
                // and the application's data is cleared.
                SharedPreferencesUtils.getInstance().saveBoolean("checkVersion", true);
                BaseApplication.getInstance().clearData();
                AppManager.getInstance().finishAllActivity();
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * mNetWorkChangReceiver comes from the base class. The listener passes each non-null event to
     * the two fragments kept in fields, if they exist; LockFragment is not notified.
     */
    @Override
    protected void onNetworkChangeEvent() {
        mNetWorkChangReceiver.setEventListener(new NetworkConnectChangedReceiver.NetworkChangeEventListener() {
            @Override
            public void networkChangeEvent(NetworkChangeEvent event) {
                if (mApartmentForRentFragment != null && null != event) {
                    mHomeFramgentNetworkChange = mApartmentForRentFragment;
                    mHomeFramgentNetworkChange.networkChangeEvent(event);
                }
                if (mReleasePersonnelCenterFragment != null && null != event) {
                    mRePeCeFramgentNetworkChange = mReleasePersonnelCenterFragment;
                    mRePeCeFramgentNetworkChange.networkChangeEvent(event);
                }
            }
        });
    }

}
