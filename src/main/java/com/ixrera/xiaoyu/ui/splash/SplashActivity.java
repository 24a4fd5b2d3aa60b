/*
 * Shows a splash screen for one second and then opens either the main screen or the login screen,
 * depending on the stored login state. The screen is laid out full screen under a transparent
 * status bar with no action bar. While it lives, the activity is registered with AppManager. When
 * it is destroyed, it is removed again and any InputMethodManager references to it are cleared.
 * The static helper fixInputMethodManagerLeak can be called with any context.
 */
package com.ixrera.xiaoyu.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.StatusBarUtil;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 *     desc   : 欢迎界面
 */
public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;

    /**
     * The action bar is hidden and the orientation is fixed before super.onCreate, so the first
     * frame is drawn without a bar and without sensor-driven rotation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).hide();
        }
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();
        setContentView(R.layout.activity_splash);
        LogUtils.showLog("add--->" + this);
        // Adding the activity to AppManager here is paired with finishActivity in onDestroy, so
        // the manager only tracks live instances.
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        init();
    }

    protected void init() {
        StatusBarUtil.setStatusBarGoneAndTextColorBlack(this, true);

        //延时1秒后判断是否已登录 进入主页or登录页
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                loginEvent();
            }
        }.start();
    }

    /**
     * Both branches call finish after startActivity, so the splash screen never stays on the back
     * stack.
     */
    private void loginEvent() {
        if (GlobalParams.isLogin()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from", "SplashActivity");
            startActivity(intent);
            finish();
        } else {
            // Application data and stored credentials are wiped before the login screen opens, so
            // the login screen starts with nothing left from an earlier session.
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

    //将状态栏设置为透明 此方法要放在setContextView之前
    protected void setStatusBarTransparent() {
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar while the
        // insets stay stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19–20 the status bar colour cannot be set, so FLAG_TRANSLUCENT_STATUS is ORed
            // into the existing flags; the OR keeps every flag already set.
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    localLayoutParams.flags);
        }
    }

    /**
     * 输入法内存泄露
     */
    public static void fixInputMethodManagerLeak(Context context) {
        // A null context or a missing input method service ends the method with nothing changed.
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // These four InputMethodManager field names are tried one by one, and each name is handled
        // independently of the others.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        Field f;
        Object obj_get;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == context) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * AppManager is told to drop this activity, and then the input method fields pointing at it
     * are nulled, so neither keeps the destroyed activity reachable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.showLog("remove--->" + this);
        AppManager.getInstance().finishActivity(this);
        fixInputMethodManagerLeak(this);
    }
}
