/*
 * Shows a login screen with two tabs, account login first and SMS login second, and receives their
 * results through the fragments' listener callbacks. On success it saves the login credential and
 * user id and sets the current user. It also caches any non-empty home and person lists as
 * serialized strings, then leaves in the way chosen by the launching screen's tag. That tag is
 * read in init from the "activity" key of the intent's "bundle" extra. The disabled
 * SwipeRefreshLayout serves only as a loading spinner driven by showLoading and closeLoading.
 */
package com.ixrera.xiaoyu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;

import butterknife.BindView;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.main.login.account.AccountLoginFragment;
import com.ixrera.xiaoyu.ui.main.login.sms.MsgLoginFragment;
import com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.StatusBarUtil;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局登录
 */

public class GlobalLoginActivity extends BaseActivity implements AccountLoginFragment.OnFragmentInteractionListener
        , MsgLoginFragment.OnFragmentInteractionListener
{
    /**
     * Bound from the layout by ButterKnife; pull is disabled in init, so the refresh layout only
     * shows progress.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.stl_view)
    SlidingTabLayout mStlView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tag of the screen that opened login; it stays null when the intent has no "bundle" extra,
     * and then a successful login leaves this activity open.
     */
    private String mTagActivity;

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarGoneAndTextColorBlack(mContext,true);

        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // With pull turned off, the spinner can only change through showLoading and closeLoading.
        mRefreshLayout.setEnabled(false);

        // Tab titles are paired with fragments by position, so the array order must match the list
        // below: account, then SMS.
        final String[] stringArray = getResources().getStringArray(R.array.login_tab_titles);
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        MsgLoginFragment temperatureFragment = MsgLoginFragment.newInstance();

        AccountLoginFragment accountFragment = AccountLoginFragment.newInstance();

        // Adding order fixes tab order, so the account fragment becomes the first page.
        fragmentList.add(accountFragment);
        fragmentList.add(temperatureFragment);

        mStlView.setViewPager(mViewPager, stringArray, this, fragmentList);

        Intent intent = getIntent();
        if (intent != null)
        {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null)
            {
                mTagActivity = bundle.getString("activity");
                LogUtils.showLog("GlobalLoginActivity--->" + mTagActivity);
            }
        }
    }

    @Override
    public void onDestroyFragmentStartActivity(String phone)
    {
        // An empty tag or an unmatched value does nothing; the phone argument is never read.
        if (StringUtil.isNotEmpty(mTagActivity))
        {
            switch (mTagActivity)
            {
                case "MessageCenterActivity":
                    // Opens the message center and finishes, so pressing back there does not
                    // return to login.
                    toActivity(MessageCenterActivity.class);
                    finish();
                    break;
                case "RentingMainActivity":
                    // The launching screen gets RESULT_OK with no data, then this screen closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showToastMsg(int idStr)
    {
        super.showMessage(idStr);
    }

    @Override
    public void loginResponseEvent(LoginData loginData)
    {
        // Success needs both a non-null response and ret equal to Message.ok; a null response
        // shows no message at all.
        if (null!=loginData&& Message.ok == loginData.getRet())
        {
            //保存
            GlobalParams.saveLoginCredential(loginData.getUserName(), loginData.getSessionId());
            // The numeric id is stored as text, e.g. user id 42 is saved as "42".
            SharedPreferencesUtils.getInstance().saveString("userId", String.valueOf(loginData.getUserId()));
            User user = new User();
            user.setUserId(loginData.getUserId());
            user.setPhone(loginData.getPhone());
            user.setAlias(loginData.getAlias());
            user.setPrimarypersonid(loginData.getPrimarypersonid());
            user.setPersoncardidno(loginData.getPersoncardidno());
            BaseApplication.getInstance().setCurrentUser(user);

            // 这有租房，租房户等 信息，缓存
            if (loginData.getPersonList() != null || loginData.getHomeList() != null)
            {
                List<Home> obj = loginData.getHomeList();
                if (obj != null && obj.size() > 0)
                {
                    int n = obj.size();
                    // The array is sized to the list, so toArray fills it directly before it is
                    // serialized into a single string.
                    Home[] oArray = obj.toArray(new Home[n]);
                    String personStr = ObjectSerialize.serialize(oArray);
                    SharedPreferencesUtils.getInstance().saveString("homeList", personStr);
                }
                if (loginData.getPersonList() != null && loginData.getPersonList().size() > 0)
                {
                    int n = loginData.getPersonList().size();
                    Person[] oArray = loginData.getPersonList().toArray(new Person[n]);
                    String personStr = ObjectSerialize.serialize(oArray);
                    SharedPreferencesUtils.getInstance().saveString("personList", personStr);
                }
            }
            // The "ToHome" argument is ignored; where the app goes next depends only on
            // mTagActivity.
            onDestroyFragmentStartActivity("ToHome");
        }
        else if(null != loginData) {
            showErrorMsg(loginData.getRet());
        }
    }

    @Override
    public void showErrorMsg(int ret)
    {
        // A wrong password gets its own short toast; every other code goes to the base handling.
        if (Message.invalid_password==ret)
        {
            ToastUtils.showShortToast(mContext,getResources().getString(R.string.invalid_password));
        }
        else
        {
            super.showErrorMsg(ret);
        }

    }

    @Override
    public void showLoading()
    {
        // Checking first avoids calling setRefreshing again when the spinner is already in the
        // requested state.
        if (!mRefreshLayout.isRefreshing())
        {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void closeLoading()
    {
        if (mRefreshLayout.isRefreshing())
        {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Detaches the pager's child views after the base teardown; the null check covers a pager
        // that was never bound.
        removeView();
    }

    private void removeView()
    {
        if (mViewPager != null)
        {
            mViewPager.removeAllViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key gets the default handling, so the user can leave this screen by pressing
        // back; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
