/*
 * Runs the home screen: a three-tab bar over a frame layout holding the lock, contacts and
 * user-center fragments, which are reused from the fragment manager after a recreation. Three
 * presenters are bound in init and released in onDestroy. The login presenter's answer drives the
 * rest: loginResponse stores the session, user, persons and homes, asks for push registration and
 * the unread count, and checks the returned version setting. An update leads to a forced
 * full-screen popup or an optional dialog, and both request storage permission, download the APK
 * and install it only if its MD5 matches. Network changes and loading-close calls are forwarded to
 * the fragments, and two back presses within two seconds clear data and close every activity.
 */
package com.ixrera.xiaoyu.ui.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.ixrera.xiaoyu.common.bean.main.TabLayoutEntity;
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
import com.ixrera.xiaoyu.ui.contacts.fragment.ContactsFragment;
import com.ixrera.xiaoyu.ui.lock_device.fragment.LockFragment;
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
import com.ixrera.xiaoyu.view.tablayout.CommonTabLayout;
import com.ixrera.xiaoyu.view.tablayout.listener.CustomTabEntity;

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

/**
 * Acts as the view of three presenters and as the interaction listener of all three tab fragments,
 * so the fragments and presenters reach each other only through this activity.
 */
public class MainActivity extends BaseActivity implements MessageRegisterContract.View,
        MessageUnreadContract.View, ContactsFragment.OnFragmentInteractionListener,
        LockFragment.OnFragmentInteractionListener, MainLoginContract.View, UnlockFragment.OnFragmentInteractionListener,
        UserCenterFragment.OnFragmentInteractionListener {

    @BindView(R.id.ctl_home_navigation)
    CommonTabLayout mCtlHomeNavigation;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    private long userId;
    /**
     * Static, so any instance can reach the forced-update popup. onDestroy sets it back to null
     * and the double-back exit dismisses it.
     */
    public static PopupWindow mPopVersion;
    /**
     * Login presenter. It is created once in bindPresenter and reused on later init calls.
     */
    private MainLoginContract.Presenter mPresenter;
    private MessageRegisterContract.Presenter mMessageRegisterPresenter;
    private MessageUnreadContract.Presenter mMessageUnreadPresenter;
    /**
     * Push id copied in loginResponse and handed out by getDeviceToken. It stays null until a
     * successful login response arrives.
     */
    private String deviceToken;
    private long mFileSize;
    /**
     * Expected checksum from the last version setting. The download completion installs nothing
     * when it is empty.
     */
    private String mApkMD5;
    /**
     * Replaced on each applyPermission call and disposed in onDestroy, so a pending permission
     * request does not call back into a finished activity.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;
    private LockFragment mLockFragment;
    private UserCenterFragment mUserCenterFragment;
    /**
     * These three listener fields are assigned from the fragments just before each use, so they
     * never hold a fragment that was not current at that moment.
     */
    private FragmentEvent.FragmentCloseLoadingEventListener mHomeFragmentEventListener;
    private NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener mEventListener;
    private NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener mUserCenterEventListener;

    @Override
    protected int setContentView() {
        return R.layout.main_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Rebinding comes first, because bindPresenter reuses the existing presenters and only
        // attaches this view again.
        bindPresenter();

        String[] mTitles = getResources().getStringArray(R.array.home_tab_titles);
        int[] mIconUnselectIds = {
                R.mipmap.door_management, R.mipmap.lock_personnel,
                R.mipmap.personal_center};
        int[] mIconSelectIds = {
                R.mipmap.door_management_selected, R.mipmap.personnel_selected,
                R.mipmap.personal_center_selected};
        final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Icons are indexed by the title count, so the title array must have no more entries than
        // the three icon pairs.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabLayoutEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // After a recreation the fragments the system restored are kept, so the tab layout adds
        // none twice.
        mLockFragment = (LockFragment) restoredFragment(LockFragment.class, LockFragment.newInstance());
        ContactsFragment mContactsFragment = (ContactsFragment) restoredFragment(ContactsFragment.class, ContactsFragment.newInstance());
        mUserCenterFragment = (UserCenterFragment) restoredFragment(UserCenterFragment.class, UserCenterFragment.newInstance());
        mFragments.add(mLockFragment);
        mFragments.add(mContactsFragment);
        mFragments.add(mUserCenterFragment);
        // Tab order follows the fragment list: lock at 0, contacts at 1, user center at 2.
        mCtlHomeNavigation.setTabData(mTabEntities, this, R.id.frame_layout, mFragments);
        // The tab changes only when "from" is "HomeNoDataActivity" and a bundle is present. For
        // example, selectedParam 2 opens the user center, and a missing or unknown value such as 0
        // or 7 falls to tab 0.
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            if (!TextUtils.isEmpty(from)) {
                if ("HomeNoDataActivity".equals(from)) {
                    Bundle bundle = intent.getBundleExtra("bundle");
                    if (bundle != null) {
                        int selectedParam = bundle.getInt("selectedParam");
                        switch (selectedParam) {
                            case 1:
                                mCtlHomeNavigation.setCurrentTab(1);
                                break;
                            case 2:
                                mCtlHomeNavigation.setCurrentTab(2);
                                break;
                            case 3:
                                mCtlHomeNavigation.setCurrentTab(3);
                                break;
                            default:
                                mCtlHomeNavigation.setCurrentTab(0);
                                break;
                        }
                    }
                }
            }
        } else {
            mCtlHomeNavigation.setCurrentTab(0);
        }

        // Installs the network listener on the receiver held by the base class. The listener reads
        // the fragment fields only when an event arrives.
        onNetworkChangeEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tab index is saved under "position" and read back in onRestoreInstanceState.
        outState.putInt("position", mCtlHomeNavigation.getCurrentTab());
        super.onSaveInstanceState(outState);
        LogUtils.showLog("save instance state");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.showLog("restore instance state");
        init(savedInstanceState);
        // Restore runs init again, which rebuilds the tabs over the same fragments. The saved
        // position is then applied last, so it wins over any tab chosen from the intent.
        mCtlHomeNavigation.setCurrentTab(savedInstanceState.getInt("position"));
    }

    /**
     * The fragment of this class that the system restored, or else the new one.
     */
    private Fragment restoredFragment(Class<? extends Fragment> type, Fragment created) {
        // Returns the first fragment of the given class among those the system restored. On a
        // first launch the manager holds none, so the fresh instance passed in is used. That
        // instance is built by the caller whether or not it ends up used.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return created;
    }

    @Override
    protected void onNetworkChangeEvent() {
        // Each event reads the fragments again. If either fragment is missing, or the event is
        // null, neither fragment is told, so both always receive the same events.
        mNetWorkChangReceiver.setEventListener(new NetworkConnectChangedReceiver.NetworkChangeEventListener() {
            @Override
            public void networkChangeEvent(NetworkChangeEvent event) {
                if (mLockFragment != null) {
                    mEventListener = mLockFragment;
                }

                if (mUserCenterFragment != null) {
                    mUserCenterEventListener = mUserCenterFragment;
                }

                if (MainActivity.this.mEventListener == null ||
                        MainActivity.this.mUserCenterEventListener == null ||
                        event == null) {
                    return;
                }

                MainActivity.this.mEventListener.networkChangeEvent(event);
                MainActivity.this.mUserCenterEventListener.networkChangeEvent(event);
            }
        });
    }

    @Override
    public void refreshDataEvent() {
        // Called by the fragments. It asks the login presenter for fresh data, whose answer is
        // handled in loginResponse.
        mPresenter.onRequestData();
    }

    @Override
    protected void toActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Each presenter is created only when absent. A second init, as after a restore, keeps the
     * same presenters and just binds this view again.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Views are unbound before the presenters are destroyed. Both calls assume bindPresenter
        // already ran, or the fields would be null.
        unbindPresenter();
        destroyPresenter();

        mPopVersion = null;
        // The disposable exists only once applyPermission has run, hence the null check.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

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
    public void loginResponse(LoginData data) {
        // Only Message.ok counts as success. Any other ret from non-null data goes to
        // showErrorMsg, and null data is ignored without feedback.
        if (data != null && Message.ok == data.getRet()) {
            // A success without a session id is treated as a lost login: a toast is shown and the
            // user goes back to login.
            if (StringUtil.isNullOrEmpty(data.getSessionId())) {
                ToastUtils.showLongToast(mContext, getResources().getString(R.string.login_again));
                toLogin();
                return;
            }

            GlobalParams.saveLoginCredential(GlobalParams.getAccount(), data.getSessionId());
            SharedPreferencesUtils.getInstance().saveString("userId", String.valueOf(data.getUserId()));
            // The push id is replaced by the new session id when none is stored, or when the
            // stored one differs from the session id that GlobalParams reports.
            if (StringUtil.isNullOrEmpty(GlobalParams.getPushId()) ||
                    !GlobalParams.getPushId().equals(GlobalParams.getSessionId())) {
                SharedPreferencesUtils.getInstance().saveString("pushId", data.getSessionId());
            }

            this.deviceToken = GlobalParams.getPushId();
            userId = data.getUserId();

            // Push registration is requested only when a push id exists. Its answer arrives in
            // onResponseMessageRegister.
            if (StringUtil.isNotEmpty(deviceToken) && mMessageRegisterPresenter != null) {
                mMessageRegisterPresenter.onRequestData();
            }

            // The user is rebuilt from the login data on every successful login and replaces the
            // one the application held.
            User currentUser = new User();
            currentUser.setUserId(data.getUserId());
            currentUser.setPhone(data.getPhone());
            currentUser.setAlias(data.getAlias());
            currentUser.setPrimarypersonid(data.getPrimarypersonid());
            currentUser.setPersoncardidno(data.getPersoncardidno());
            BaseApplication.getInstance().setCurrentUser(currentUser);

            // The update check does not stop the rest of this method. Persons and homes are still
            // stored while a forced-update popup is showing.
            this.checkUpdate(data.getAppVersionSetting());

            Person currentPerson = null;
            // Both a null list and an empty list store "personList" as an empty string. Otherwise
            // the list is stored serialized as an array.
            if (data.getPersonList() == null) {
                SharedPreferencesUtils.getInstance().saveString("personList", "");
            } else {
                List<Person> personList = data.getPersonList();
                if (personList != null && personList.size() > 0) {
                    int personSize = data.getPersonList().size();
                    SharedPreferencesUtils.getInstance().saveString("personList",
                            ObjectSerialize.serialize(data.getPersonList().toArray(new Person[personSize])));
                    String person = SharedPreferencesUtils.getInstance().getString("person");
                    // A current person is chosen only when no "person" is stored. The first entry
                    // whose id equals the user's primary person id wins, and the break stops the
                    // search there.
                    if (StringUtil.isNullOrEmpty(person)) {
                        for (Person tmpPerson : personList) {
                            if (tmpPerson != null && tmpPerson.getPersonid() == currentUser.getPrimarypersonid()) {
                                currentPerson = tmpPerson;
                                BaseApplication.getInstance().setCurrentPerson(currentPerson);
                                // Status 0 opens a two-button dialog. One button closes this
                                // screen. The other shows progress and asks the presenter to
                                // register the person, and the progress is closed later through
                                // closeLoading.
                                if (currentPerson.getStatus() == 0) {
                                    /**
                                     * 登录如果发现用户帐号冻结了，弹框提示，如果恢复
                                     * 则调恢复人员接口，否则关闭当前界面
                                     */
                                    final CustomDialog dialog = new CustomDialog();
                                    dialog.showTwoBtnStyleDialog(this, true,
                                            mContext.getString(R.string.info_exception_rest_account),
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
                    }
                } else {
                    /**
                     * 存当前用户信息设置为空字符串
                     */
                    SharedPreferencesUtils.getInstance().saveString("personList", "");
                }
            }

            /** 保存家庭入网信息 */
            if (data.getHomeList() == null) {
                // Homes follow the same rule as persons: null or empty stores an empty string,
                // otherwise the serialized array is stored.
                SharedPreferencesUtils.getInstance().saveString("homeList", "");
            } else {
                List<Home> homeList = data.getHomeList();
                if (homeList != null && homeList.size() > 0) {
                    int homeSize = homeList.size();
                    SharedPreferencesUtils.getInstance().saveString("homeList",
                            ObjectSerialize.serialize(homeList.toArray(new Home[homeSize])));
                } else {
                    SharedPreferencesUtils.getInstance().saveString("homeList", "");
                }
            }

            // Posts code 0 on the default EventBus so its subscribers can refresh after the new
            // login data is stored.
            EventBus.getDefault().post(new CommonMessageEvent(0));

            // The unread count is requested last. Its answer is stored by onResponseMessageUnread.
            if (mMessageUnreadPresenter != null) {
                mMessageUnreadPresenter.onRequestData();
            }
        } else if (data != null) showErrorMsg(data.getRet());
    }

    /**
     * Both dialog helpers post to the UI thread, so presenters may call them from any thread.
     */
    private void showProgressDialog(final String msg) {
        MainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.showDialog(MainActivity.this, msg, true);
            }
        });
    }

    private void dismissProgressDialog() {
        MainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
            }
        });
    }

    /**
     * Updates apply only when both version strings are present. compareVersion returning 1 is
     * taken to mean the first version is newer. For example, with min 2.0 and installed 1.5 the
     * update is forced. With min 1.0, current 2.0 and installed 1.5 the optional dialog appears,
     * but only while the "checkVersion" flag is true.
     */
    private void checkUpdate(AppVersionSetting appVersionSetting) {
        if (appVersionSetting == null) {
            return;
        }

        String currentVersionName = UpdateUtils.getVersionName(mContext);
        String minAppVersion = appVersionSetting.getMinAppVersion();
        String curAppVersion = appVersionSetting.getCurAppVersion();

        // The checksum and size are kept even when no update follows. Only the checksum is read
        // later, in the download callback.
        mApkMD5 = appVersionSetting.getApkMD5();

        mFileSize = appVersionSetting.getFileSize();

        if (StringUtil.isNotEmpty(minAppVersion) && StringUtil.isNotEmpty(curAppVersion)) {
            if (1 == CommonUtils.compareVersion(minAppVersion, currentVersionName)) {
                /** 强制更新 */
                initPopForcedVersion(appVersionSetting);
            } else if (1 == CommonUtils.compareVersion(curAppVersion, currentVersionName)) {
                /** 非强制更新 */
                if (SharedPreferencesUtils.getInstance().getBoolean("checkVersion")) {
                    initVersion(appVersionSetting);
                }
            }
        }
    }

    private void initVersion(AppVersionSetting appVersionSetting) {
        // The dialog cannot be cancelled. Declining stores "checkVersion" as false, which hides
        // the optional prompt until the double-back exit sets the flag back to true.
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.new_version_has_been_detected))
                .setMessage(appVersionSetting.getRecommendUpdateDesc() == null ? "" : appVersionSetting.getRecommendUpdateDesc())
                .setPositiveButton(mContext.getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        /** 下载最新版本Apk */
                        applyPermission();
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.cancel_tv), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferencesUtils.getInstance().saveBoolean("checkVersion", false);
                    }
                }).setCancelable(false).create().show();
    }

    /**
     * The popup fills the screen. Its cancel button finishes the activity and then dismisses the
     * popup. Its confirm button starts the permission and download flow and leaves the popup
     * showing.
     */
    private void initPopForcedVersion(AppVersionSetting appVersionSetting) {
        View popForcedVersion = View.inflate(mContext, R.layout.layout_forced_update, null);
        // Alpha runs from 0 to 255, so 100 leaves the background partly see-through.
        popForcedVersion.getBackground().setAlpha(100);// 设置透明度
        Button cancelBtn = popForcedVersion.findViewById(R.id.cancel_btn);
        Button confirmBtn = popForcedVersion.findViewById(R.id.confirm_btn);
        TextView messageTv = popForcedVersion.findViewById(R.id.message);
        messageTv.setText(appVersionSetting.getMandatoryUpdateDesc() == null ? "" : appVersionSetting.getMandatoryUpdateDesc());
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.finish();
                if (mPopVersion != null) {
                    mPopVersion.dismiss();
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPermission();
            }
        });
        mPopVersion = new PopupWindow(popForcedVersion, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopVersion.showAtLocation(popForcedVersion, Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * From API 23 on, both storage permissions are requested at run time, and granted is true only
     * when all of them are granted. On older releases permissions are granted at install, so the
     * download starts at once.
     */
    private void applyPermission() {
        /** 适配6.0版本，动态申请读写权限 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCompositeDisposable = new CompositeDisposable();
            RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
            Disposable subscribe = rxPermissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                LogUtils.showLog("同意权限：------>");
                                downloadAPK();
                            } else {
                                LogUtils.showLog("完全拒绝权限：------>");
                                showMissingPermissionDialog();
                            }
                        }
                    });

            // Kept in the composite so onDestroy can dispose the subscription.
            mCompositeDisposable.add(subscribe);
        } else {
            downloadAPK();
        }
    }

    private void downloadAPK() {
        // A checksum of the temp file at this fixed path is computed only for logging and does not
        // affect the download.
        String url = Constant.DOWNLOADS_PATH + "/unknown_version/temp.apk";
        LogUtils.showLog("url---" + url);

        File apkFile = new File(url);
        String fileMD5 = Md5Utils.getFileMD5(apkFile);
        LogUtils.showLog("md5---" + fileMD5);

        // The download goes into the app's download directory. The host is read from the
        // "app.host.base" system property, with a fixed default when the property is unset.
        XUpdate.newBuild(mContext)
                .apkCacheDir(Constant.DOWNLOADS_PATH)
                .build()
                .download(System.getProperty("app.host.base", "https://www.app-vendor.example") + "/frontend/api/public/getLatestAppApk", new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(mContext, getResources().getString(R.string.download_progress), false);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // The US locale fixes '.' as the decimal separator. In a locale that
                        // writes "0,50", Float.valueOf would fail to parse the text.
                        DecimalFormat formatter = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        // The reported fraction is rounded to two decimals before scaling, so a
                        // progress of 0.5 gives 0.50 and then 50 percent.
                        float rate = Float.valueOf(formatter.format(Math.abs(progress))).floatValue();
                        // For example, 0.876 formats to "0.88", which gives 88 percent. Math.abs
                        // keeps a negative report from showing as negative.
                        int percentage = Math.round(rate * 100);
                        HProgressDialogUtils.setProgress(percentage);
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        // Installation needs both a file and a non-empty expected checksum. If the
                        // checksum is empty, nothing is installed and no message is shown. The
                        // method returns false in every case.
                        HProgressDialogUtils.cancel();
                        if (file != null && StringUtil.isNotEmpty(mApkMD5)) {
                            String fileMD5 = Md5Utils.getFileMD5(file);
                            LogUtils.showLog(fileMD5);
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
                        // Errors only close the progress dialog. The user gets no message, and a
                        // forced-update popup stays up so the download can be tried again.
                        HProgressDialogUtils.cancel();
                    }
                });
    }

    /**
     * 显示到设置里开启权限的提示框
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be cancelled, so the user must pick a button. The negative button just
        // closes it, and the positive one opens this app's settings page.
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
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The "package:" URI selects this app's own details page, where storage permission can be
        // granted by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public String getMobilePhone() {
        return GlobalParams.getAccount();
    }

    @Override
    public void closeLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onResponseMessageRegister(CommonBean object) {
        // Push starts only when registration returns ret 0. It uses the stored push id, the
        // account and the trimmed device brand.
        if (object != null && object.getRet() == 0) {
            MpushUtil.initPush(this, GlobalParams.getPushId(),
                    "com.ixrera.xiaoyu",
                    GlobalParams.getAccount(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCghPCWCobG8nTD24juwSVataW7iViRxcTkey/B792VZEhuHjQvA3cAJgx2Lv8GnX8NIoShZtoCg3Cx6ecs+VEPD2fBcg2L4JK7xldGpOJ3ONEAyVsLOttXZtNXvyDZRijiErQALMTorcgi79M5uVX9/jMv2Ggb2XAeZhlLD28fHwIDAQAB",
                    System.getProperty("app.host.base", "http://push-server.example") + "/",
                    "YOUR_PUSH_APP_ID",
                    "01.00.11",
                    "android",
                    Build.BRAND.trim());
        }
    }

    /**
     * Returns the id set by the last successful login response, or 0 before one arrives.
     */
    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public void onResponseMessageUnread(CommonObjIsIntBean object) {
        // A count is stored only for ret 0. Otherwise the previously stored count stays.
        if (object != null && object.getRet() == 0) {
            int messageCount = object.getObj();

            SharedPreferencesUtils.getInstance().saveInt("messageCount", messageCount);
        }
    }

    @Override
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Shows the message, tells the lock fragment to close its loading state, and posts event code
     * 0. showErrorMsg does the same after the base class reports the error.
     */
    @Override
    public void showIntMsg(int resId) {
        ToastUtils.showShortToast(mContext, getResources().getString(resId));
        if (mLockFragment != null) {
            mHomeFragmentEventListener = mLockFragment;
            mHomeFragmentEventListener.fragmentCloseLoadingEvent();
        }
        EventBus.getDefault().post(new CommonMessageEvent(0));
    }

    @Override
    public void showErrorMsg(int errorCode) {
        super.showErrorMsg(errorCode);
        if (mLockFragment != null) {
            mHomeFragmentEventListener = mLockFragment;
            mHomeFragmentEventListener.fragmentCloseLoadingEvent();
        }
        EventBus.getDefault().post(new CommonMessageEvent(0));
        if (Message.internalError == errorCode) {

        } else if (Message.dboperationError == errorCode) {

        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public void showToastMsg(int resId) {
        // Routes to the base class's showMessage.
        super.showMessage(resId);
    }

    @Override
    public String getDeviceVersion() {
        return BaseApplication.getInstance().getDeviceVersion(this);
    }

    /**
     * Empty data is ignored. A parse result without person info shows a hint to add user info. A
     * negative person id changes nothing. Otherwise the user and person replace the application's
     * current ones, and the person is stored under "person", the key loginResponse checks before
     * choosing from the list.
     */
    @Override
    public void addResponse(String data) {
        if (!StringUtil.isNotEmpty(data)) {
            return;
        }

        EditPersonData personData = EditPersonData.parse(data);
        if (personData != null && personData.getPersonInfo() != null) {
            if (personData.getPersonInfo().getPersonid() >= 0) {
                Person person = personData.getPersonInfo();
                User user = personData.getUserInfo();
                BaseApplication.getInstance().setCurrentUser(user);
                BaseApplication.getInstance().setCurrentPerson(person);
                SharedPreferencesUtils.getInstance().saveString("person", ObjectSerialize.serialize(person));
            }
        } else {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.to_user_center_add_user_info));
        }
    }

    /**
     * Double back to exit. With exitTime at 10000, a press at 11500 exits, while a press at 13000
     * shows the toast again and sets exitTime to 13000. Exiting dismisses the popup, resets
     * "checkVersion" to true, clears application data and finishes all activities.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShortToast(this, getResources().getString(R.string.exit_program));
                exitTime = System.currentTimeMillis();
            } else {
                if (mPopVersion != null) {
                    mPopVersion.dismiss();
                }
                SharedPreferencesUtils.getInstance().saveBoolean("checkVersion", true);
                BaseApplication.getInstance().clearData();
                AppManager.getInstance().finishAllActivity();
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
