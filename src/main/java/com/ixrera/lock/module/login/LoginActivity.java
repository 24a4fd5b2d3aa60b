/*
 * Hosts the two login forms, user ID with password and phone with SMS code, as pages of a
 * ViewPager linked to a tab strip. Both fragments receive the same loginSuccessListener, so a
 * login from either page stores the LoginData through GlobalParams, then opens MainActivity and
 * finishes this activity. A successful result for request code 10003, the quick registration page,
 * also leads to MainActivity. No presenter is created here, and each fragment drives its own
 * requests.
 */
package com.ixrera.lock.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.ResUtils;
import app.login.pager.LoginPagerAdapter;
import com.melsanor.jtab.indicator.JIndicator;
import me.jessyan.autosize.utils.AutoSizeUtils;
import app.data.GlobalParams;

import com.ralbedex.sharedata.LoginData;
import com.melsanor.widget.JTabLayout;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.login.phonelogin.PhonemsgLoginFragment;
import com.ixrera.lock.module.login.userlogin.UseridLoginFragment;
import com.ixrera.lock.module.main.MainActivity;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过用户名登录/通过手机验证码登录 的切换页面
 */
public class LoginActivity extends YMBaseActivity {

    @BindView(R.id.jtabLayout)
    public JTabLayout jTabLayout;

    @BindView(R.id.viewPagerLogin)
    public ViewPager viewPagerLogin;

    /**
     * Callback that the login fragments invoke once the server has returned parsed LoginData.
     */
    public interface LoginSuccessListener {
        void onLoginSuccess(LoginData loginData);
    }

    /**
     * Shared by both pages; it stores the login data first, then starts MainActivity and closes
     * this screen.
     */
    public LoginSuccessListener loginSuccessListener = new LoginSuccessListener() {
        @Override
        public void onLoginSuccess(LoginData loginData) {
            GlobalParams.saveLoginData(loginData);
            navigateToMain(LoginActivity.this);
        }
    };

    public static void navigateToMain(LoginActivity activity) {
        activity.startMainActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen makes no requests of its own; the fragments hold the
        // presenters.
        return null;
    }

    @Override
    public int getStatusBarColor() {
        return ResUtils.getColor(this, R.color.colorMainBg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    public final void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return to it.
        LoginActivity.this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10003: returned from the quick registration page
        if (requestCode == 10003) {
            if (resultCode == Activity.RESULT_OK) {
                startMainActivity();
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The indicator is 64dp wide and 2dp high in the primary color, converted to pixels for
        // the current screen.
        JIndicator style = new JIndicator();
        style.setColor(ResUtils.getColor(this, R.color.colorPrimary));
        style.setWidth(AutoSizeUtils.dp2px(this, 64f));
        style.setHeight(AutoSizeUtils.dp2px(this, 2f));
        jTabLayout.setIndicator(style);

        // Unselected tab titles use the dark text color and the selected one uses the primary
        // color.
        int textColor = ResUtils.getColor(this, R.color.colorBlack333);
        int indicatorColor = ResUtils.getColor(this, R.color.colorPrimary);
        jTabLayout.setTabTextColors(textColor, indicatorColor);

        // The fragment list and the title list are built in the same order, with the user ID page
        // first and the phone code page second.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UseridLoginFragment.newInstance(loginSuccessListener));
        fragments.add(PhonemsgLoginFragment.newInstance(loginSuccessListener));

        List<String> titles = new ArrayList<>();
        titles.add(ResUtils.getString(this, R.string.userid_login));
        titles.add(ResUtils.getString(this, R.string.phonemsg_login));

        LoginPagerAdapter adapter = new LoginPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerLogin.setAdapter(adapter);
        // Links the tabs to the pages once the adapter has been set.
        jTabLayout.setupWithViewPager(viewPagerLogin);
    }
}
