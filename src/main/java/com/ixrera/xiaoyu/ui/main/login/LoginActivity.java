/*
 * Shows the login screen, with account login and SMS login as two tabs in a ViewPager driven by
 * SlidingTabLayout. The fragments call back through listener methods. loginResponseEvent stores
 * the credentials and user id, puts a User on the application, and saves any home and person lists
 * to shared preferences as serialized arrays before going to MainActivity. Navigation flags are
 * mapped to target activities, and toActivity finishes this screen for every target except
 * registration. The SwipeRefreshLayout cannot be pulled and serves only as the loading spinner for
 * showLoading and closeLoading.
 */
package com.ixrera.xiaoyu.ui.main.login;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import butterknife.BindView;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ixrera.xiaoyu.ui.main.login.account.AccountLoginFragment;
import com.ixrera.xiaoyu.ui.main.login.sms.MsgLoginFragment;
import com.ixrera.xiaoyu.ui.main.register.RegisterActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.StatusBarUtil;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页
 */

public class LoginActivity extends BaseActivity implements AccountLoginFragment.OnFragmentInteractionListener, MsgLoginFragment.OnFragmentInteractionListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.stl_view)
    SlidingTabLayout mStlView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarGoneAndTextColorBlack(mContext, true);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Disabling the layout blocks pull-to-refresh, but setRefreshing still shows the spinner,
        // which is its only use here.
        mRefreshLayout.setEnabled(false);
        // Titles are matched to fragments by position, so the first entry in the string array
        // labels the account tab and the second labels the SMS tab.
        String[] loginTab = getResources().getStringArray(R.array.login_tab_titles);
        ArrayList<Fragment> fragments = new ArrayList<>();
        MsgLoginFragment smsFragment = MsgLoginFragment.newInstance();
        AccountLoginFragment accountFragment = AccountLoginFragment.newInstance();
        //第一项为账号登录，第二项为短信登录
        fragments.add(accountFragment);
        fragments.add(smsFragment);
        mStlView.setViewPager(mViewPager, loginTab, this, fragments);
    }

    @Override
    public void onDestroyFragmentStartActivity(String messageFlag) {
        // A null or empty flag is ignored.
        if (!TextUtils.isEmpty(messageFlag)) {
            switch (messageFlag) {
                // Both fragment names and "ToHome" open MainActivity; "ToManagement" and any
                // unknown flag do nothing.
                case "MsgLoginFragment":
                case "AccountLoginFragment":
                    toActivity(MainActivity.class);
                    break;
                case "ToHome":
                    toActivity(MainActivity.class);
                    break;
                case "ToRegister":
                    toActivity(RegisterActivity.class);
                    break;
                case "ToManagement":
                default:
                    break;
            }
        }
    }

    //移除视图类
    private void removeView() {
        if (null != mViewPager) {
            mViewPager.removeAllViews();
        }
    }

    /**
     * 根据Activity类进行页面跳转
     *
     * @param c Activity.class
     */
    @Override
    protected void toActivity(Class c) {
        startActivity(new Intent(LoginActivity.this, c));
        // When the target is registration, this activity is not finished and stays open behind it.
        if (c == RegisterActivity.class) {
            //打开注册页时不销毁当前Activity
            return;
        }
        // Every other target finishes this screen through AppManager.
        AppManager.getInstance().finishActivity(LoginActivity.this);
    }

    /**
     * 显示简单的提示消息
     */
    @Override
    public void showToastMsg(int message) {
        super.showMessage(message);
    }

    /**
     * 根据错误码进行简单的错误信息处理
     */
    @Override
    public void showErrorMsg(int errorCode) {
        // Only Message.invalid_password gets its own toast; every other code is handled by the
        // base class.
        if (Message.invalid_password == errorCode) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.invalid_password));
        } else {
            super.showErrorMsg(errorCode);
        }
    }

    @Override
    public void loginResponseEvent(LoginData data) {
        //登录响应
        if (data != null && Message.ok == data.getRet()) {
            LogUtils.showLog("--->" + data.getUserName());
            GlobalParams.saveLoginCredential(data.getUserName(), data.getSessionId());
            // The id is stored as text, so a user id of 42 is saved as "42".
            SharedPreferencesUtils.getInstance().saveString("userId", String.valueOf(data.getUserId()));
            final User user = new User();
            user.setUserId(data.getUserId());
            user.setPhone(data.getPhone());
            user.setAlias(data.getAlias());
            user.setPrimarypersonid(data.getPrimarypersonid());
            user.setPersoncardidno(data.getPersoncardidno());
            BaseApplication.getInstance().setCurrentUser(user);
            // When both lists are null, nothing is saved and the flag routes to MainActivity, just
            // as "ToHome" does.
            if (data.getPersonList() == null && data.getHomeList() == null) {
                //没有任何数据返回时的处理
                onDestroyFragmentStartActivity("AccountLoginFragment");
            } else {
                //保存到本地
                List<Home> homeList = data.getHomeList();
                // Null or empty lists are skipped, so any values already saved under "homeList" or
                // "personList" are left unchanged.
                if (homeList != null && homeList.size() > 0) {
                    // The list is copied into a sized array first, so the stored value is the
                    // serialized array, not the list.
                    Home[] objects = new Home[homeList.size()];
                    homeList.toArray(objects); // fill the array
                    SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(objects));
                }
                if (data.getPersonList() != null && data.getPersonList().size() > 0) {
                    Person[] objects = new Person[data.getPersonList().size()];
                    data.getPersonList().toArray(objects); // fill the array
                    SharedPreferencesUtils.getInstance().saveString("personList", ObjectSerialize.serialize(objects));
                }
                onDestroyFragmentStartActivity("ToHome");
            }
        } else if (data != null) {
            showErrorMsg(data.getRet());
        }
    }

    @Override
    public void showLoading() {
        // The guard skips the call when the spinner is already showing.
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void closeLoading() {
        // Closing is likewise skipped when no spinner is showing.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pager child views are removed after the base class has finished its destroy handling.
        removeView();
    }
}
