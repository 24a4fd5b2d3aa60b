/*
 * Abstract activity base that fixes the startup order for every screen: orientation lock before
 * super.onCreate, transparent status bar, the subclass's layout, registration with AppManager,
 * ButterKnife binding, a connectivity receiver, and last the subclass's init. onDestroy undoes
 * these steps and also clears InputMethodManager references to the destroyed activity. In between,
 * subclasses use the title-bar helpers, which look up fixed view ids and so need those ids in
 * their layouts, the toActivity overloads for navigation, and the login helpers, which clear
 * session state in BaseApplication and GlobalParams before opening a login screen.
 */
package com.ixrera.xiaoyu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.receiver.NetworkConnectChangedReceiver;
import com.ixrera.xiaoyu.ui.login.GlobalLoginActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.MessageHintUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.lang.reflect.Field;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; showMessage and showErrorMsg pass it to the toast and hint
     * helpers.
     */
    protected Context mContext;
    Unbinder unbinder;
    protected NetworkConnectChangedReceiver mNetWorkChangReceiver;
    /**
     * Overwritten by every toActivity overload and by toLogin, so it holds only the most recent
     * intent launched through those helpers.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //屏幕方向不随传感器旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        super.onCreate(savedInstanceState);
        mContext = this;
        //状态栏透明
        setStatusBarTransparent();
        // The layout id comes from the subclass's abstract setContentView(); ButterKnife.bind
        // below needs this view tree to exist, so the two calls must keep this order.
        setContentView(setContentView());
        LogUtils.showLog("add--->" + this);
        // Registering with AppManager lets toLogin, checkUserAndToActivity and handleNetworkError
        // finish this screen; onDestroy removes it again.
        AppManager.getInstance().addActivity(this);
        unbinder = ButterKnife.bind(this);
        //网络改变广播
        mNetWorkChangReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(mNetWorkChangReceiver, filter);
        // Must run after the receiver is created, because it installs a listener on
        // mNetWorkChangReceiver.
        onNetworkChangeEvent();
        // Runs last, so subclasses see bound views, the set context and the registered receiver.
        init(savedInstanceState);
    }

    /**
     * 透明状态栏
     */
    protected void setStatusBarTransparent() {
        // The layout flags let content draw under the status bar; API 21 and above then paint the
        // bar transparent, API 19 and 20 add the translucent-status flag instead, and older
        // versions get only the layout flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    /**
     * 设置页面布局
     *
     * @return
     */
    protected abstract int setContentView();

    /**
     * 初始化View
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * The fragment the system restored for this position of the pager (its pager adapter's tag),
     * or else the new one.
     */
    protected Fragment pagerFragment(int pagerId, int position, Fragment created) {
        // The tag follows the FragmentPagerAdapter naming, e.g. pagerId 7 and position 2 give
        // "android:switcher:7:2".
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        // Returning the restored instance keeps a second copy of a fragment the system already
        // recreated out of the pager; the passed-in one is then dropped.
        return restored != null ? restored : created;
    }

    //设置title
    protected void setTitle(String title, View.OnClickListener listener) {
        ((ImageView) findViewById(R.id.iv_left)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title_left)).setText(title);
        // A null listener falls back to finishing this activity, as handled in
        // setOnClickTitleLeft.
        setOnClickTitleLeft(listener);
    }

    //右边设置title
    protected void setTitleRight(int text, View.OnClickListener listener) {
        // Resolves the string resource and delegates, so both overloads behave the same.
        setTitleRight(getString(text), listener);
    }

    protected void setTitleRight(String text, View.OnClickListener listener) {
        TextView tvRightText = (TextView) findViewById(R.id.tv_title_right);
        tvRightText.setText(text);
        tvRightText.setOnClickListener(listener);
    }

    //设置title,且设置返回键
    protected void setTitle(int title, View.OnClickListener listener) {
        ((ImageView) findViewById(R.id.iv_left)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title_left)).setText(title);
        setOnClickTitleLeft(listener);
    }

    /**
     * 仅仅设置title,位置为左上角
     *
     * @param title
     */
    protected void setTitleAndBack(int title) {
        ((ImageView) findViewById(R.id.iv_left)).setVisibility(View.VISIBLE);
        TextView titleText = ((TextView) findViewById(R.id.tv_title_left));
        // A title of 0 keeps whatever text the layout already shows, since 0 is not a valid
        // resource id.
        if (title != 0) {
            titleText.setText(title);
        }
        // Passing null installs the default back action, which finishes this activity.
        setOnClickTitleLeft(null);
    }

    protected void setTitleCenter(int title) {
        TextView titleText = ((TextView) findViewById(R.id.tv_title_center));
        titleText.setText(title);
    }

    //设置点击监听，默认finish
    protected void setOnClickTitleLeft(View.OnClickListener listener) {
        // The handler goes on ll_layout_left, the whole left block, so taps anywhere in it trigger
        // back or the given listener.
        if (listener == null) {
            findViewById(R.id.ll_layout_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            findViewById(R.id.ll_layout_left).setOnClickListener(listener);
        }
    }

    /**
     * to 某页
     *
     * @param clazz
     */
    protected void toActivity(Class clazz) {
        mIntent = new Intent(this, clazz);
        startActivity(mIntent);
    }

    /**
     * to 某页，带返回值
     *
     * @param clazz
     * @param requestCode
     */
    protected void toActivity(Class clazz, int requestCode) {
        mIntent = new Intent(this, clazz);
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * to 某页携带数据
     *
     * @param clazz
     * @param bundle
     */
    protected void toActivity(Class clazz, Bundle bundle) {
        mIntent = new Intent(this, clazz);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }

    /**
     * to 某页携带数据，带返回值
     * @param clazz
     * @param bundle
     * @param requestCode
     */
    protected void toActivity(Class clazz, Bundle bundle, int requestCode) {
        mIntent = new Intent(this, clazz);
        mIntent.putExtras(bundle);
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * 跳转到登录页面，共通页面结束销毁之前的所有activity
     */
    protected void toLogin() {
        // Session data and stored credentials are cleared before navigating, and the login screen
        // is started before AppManager finishes all tracked activities.
        BaseApplication.getInstance().clearData();
        GlobalParams.clearLoginCredential();
        mIntent = new Intent(this, LoginActivity.class);
        startActivity(mIntent);
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * 检测user，为空跳转，如果没有登录，跳转to登录页面
     * 如果登录过期，让用户重新登录
     * @param des
     */
    protected void checkUserAndToActivity(Class des) {
        // Three outcomes: no cached user and no login flag closes all tracked activities and opens
        // LoginActivity; no cached user while the login flag is still set clears the session and
        // opens GlobalLoginActivity; otherwise des is started directly.
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            if (!GlobalParams.isLogin()) {
                showMessage(R.string.please_login_first);
                //彻底清除所有信息
                BaseApplication.getInstance().clearData();
                //清除登录凭证
                GlobalParams.clearLoginCredential();
                //结束所有的activity
                AppManager.getInstance().finishAllActivity();
                //跳转to登录
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                showMessage(R.string.login_again);
                BaseApplication.getInstance().clearData();
                //清除登录凭证
                GlobalParams.clearLoginCredential();
                Intent intent = new Intent(this, GlobalLoginActivity.class);
                Bundle bundle = new Bundle();
                // The destination travels only as its simple class name inside a Bundle stored
                // under the extra key "bundle", e.g. a class com.x.Foo arrives as activity =
                // "Foo".
                bundle.putString("activity", des.getSimpleName());
                intent.putExtra("bundle", bundle);
                startActivity(intent);

            }
        } else {
            mIntent = new Intent(this, des);
            startActivity(mIntent);
        }
    }

    //需要数据库操作的错误处理方式
    protected void handleDbOperationError(int returnCode) {

    }

    //显示消息
    protected void showMessage(int msgRes) {
        ToastUtils.showLongToast(mContext, getResources().getString(msgRes));
    }

    //提示错误消息集合
    protected void showErrorMsg(int codeRes) {
        MessageHintUtils.showMsgHint(mContext, codeRes);
    }

    //操作返回错误码共通处理
    protected void handleNetworkError(int returnCode, Activity... activity) {
        // Code 40 finishes the top activity via AppManager once, 41 does so twice, and 42 finishes
        // the chain from activity[0], so callers passing 42 must supply at least one activity or
        // the array access throws; any other code does nothing.
        if (40 == returnCode) {
            AppManager.getInstance().finishTopActivity();
        } else if (41 == returnCode) {
            AppManager.getInstance().finishTopActivity();
            AppManager.getInstance().finishTopActivity();
        } else if (42 == returnCode) {
            AppManager.getInstance().finishChainActivity(activity[0]);
        }
    }

    /**
     * 网络改变广播方法
     */
    protected void onNetworkChangeEvent() {
        mNetWorkChangReceiver.setEventListener(new NetworkConnectChangedReceiver.NetworkChangeEventListener() {
            @Override
            public void networkChangeEvent(NetworkChangeEvent networkChangeEvent) {
                switch (networkChangeEvent.getNetworkType()) {
                    case NETWORK_WIFI:
                        break;
                    case NETWORK_4G:
                    case NETWORK_3G:
                    case NETWORK_2G:
                        break;
                    case NETWORK_NO:
                        break;
                }
            }
        });
    }

    /**
     * Clears InputMethodManager fields that still point at a view of destContext, so the finished
     * activity is no longer reachable from that service; a null context or a missing service
     * returns early.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            // Each field name is tried separately and any failure, such as a field absent on this
            // platform version, is swallowed, so the remaining names are still checked.
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the steps that follow each undo one part of onCreate: the
        // receiver, the AppManager entry and the ButterKnife binding.
        fixInputMethodManagerLeak(this);
        // unregisterReceiver throws if the receiver is not registered, so this relies on onCreate
        // having completed its registration.
        unregisterReceiver(mNetWorkChangReceiver);
        LogUtils.showLog("remove--->" + this);
        AppManager.getInstance().finishActivity(this);
        unbinder.unbind();
    }
}
