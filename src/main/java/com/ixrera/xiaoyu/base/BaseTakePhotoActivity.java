/*
 * Base activity for screens built on the TakePhoto library's fragment activity. onCreate does
 * these steps in order: it locks the orientation and makes the status bar transparent. It inflates
 * the layout id the subclass returns from setContentView() and registers the activity with
 * AppManager. It then binds ButterKnife views and registers a connectivity receiver, and only
 * after all that calls the subclass's init. onDestroy clears InputMethodManager view references
 * that point at this activity, unregisters the receiver, removes the activity from AppManager and
 * releases the bindings. Helper methods wire a shared left title bar, show toasts or hints, and
 * send the user back to login.
 */
package com.ixrera.xiaoyu.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.MessageHintUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.lang.reflect.Field;

import org.devio.takephoto.app.TakePhotoFragmentActivity;

public abstract class BaseTakePhotoActivity extends TakePhotoFragmentActivity{
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; it stays null until
     * onCreate reaches the bind call.
     */
    Unbinder unbinder;
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 意图
     */
    private Intent mIntent;
    /**
     * 网络状态改变广播接收者
     */
    protected NetworkConnectChangedReceiver mNetWorkChangReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 屏幕方向不随传感器旋转
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate so the helpers that need a Context, such as showMessage,
        // work from here on, including inside init.
        mContext = this;
        /**
         * 设置Title透明
         */
        setStatusBarTransparent();
        //设置Layout界面
        setContentView(setContentView());
        LogUtils.showLog("add--->" + this);
        AppManager.getInstance().addActivity(this);
        // Runs after the layout is set, because binding looks up the views the subclass annotates
        // in that layout; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        //注册网络监听广播
        mNetWorkChangReceiver = new NetworkConnectChangedReceiver();
        // The filter matches only the connectivity-change broadcast action; the receiver
        // registered here is unregistered in onDestroy, so each onCreate is paired with that call.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mNetWorkChangReceiver, filter);
        // Called only after the receiver exists, because it sets the listener on
        // mNetWorkChangReceiver; an override can rely on that field being non-null.
        onNetworkChangeEvent();
        //初始化控件
        init(savedInstanceState);
    }

    /**
     * 设置Title透明
     */
    protected void setStatusBarTransparent() {
        // 布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // On Lollipop and later the bar colour is made transparent; on KitKat only the
        // translucent-status flag is available, and below KitKat only the layout flags above
        // apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    /**
     * 设置标题
     * @param strTitle
     */
    protected void setTitle(String strTitle, View.OnClickListener clickListener) {
        // Requires the layout to contain iv_left, tv_title_left and ll_layout_left, otherwise
        // findViewById returns null and these calls fail. It shows the back arrow, sets the text
        // and installs the click handler; a null listener means finish on click.
        ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivLeft.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_left);
        tvTitle.setText(strTitle);
        setOnClickTitleLeft(clickListener);
    }

    /**
     * 设置标题
     * @param id
     */
    protected void setTitle(int id, View.OnClickListener clickListener) {
        // Same steps as the String overload but with a string resource id; this two-argument
        // method is separate from Activity.setTitle(int).
        ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivLeft.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_left);
        tvTitle.setText(id);
        setOnClickTitleLeft(clickListener);
    }

    /**
     * 设置标题
     * @param id
     */
    protected void setTitleAndBack(int id) {
        ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivLeft.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_left);
        tvTitle.setText(id);
        // Passing null makes setOnClickTitleLeft install the default handler that finishes this
        // activity.
        setOnClickTitleLeft(null);
    }

    /**
     * 设置Title点击监听事件
     */
    protected void setOnClickTitleLeft(View.OnClickListener clickListener) {
        View llTitle = findViewById(R.id.ll_layout_left);
        // A null listener falls back to closing this activity, so callers get a working back
        // action without writing one.
        if (clickListener == null) {
            llTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return;
        }
        llTitle.setOnClickListener(clickListener);

    }

    /**
     * 重新登陆
     */
    protected void toLogin() {
        // Application data and the stored login credential are cleared before LoginActivity is
        // opened, so the login screen starts without the old session. Then every activity
        // AppManager holds is finished, which includes this one because onCreate added it.
        BaseApplication.getInstance().clearData();
        // 清空登陆信息
        GlobalParams.clearLoginCredential();
        mIntent = new Intent(this, LoginActivity.class);
        startActivity(mIntent);
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * 初始化操作
     * @param savedInstanceState
     */
    protected abstract void init(Bundle savedInstanceState);


    /**
     * 自定义Layout layoutID
     * @return
     */
    protected abstract int setContentView();

    /**
     * 消息提示
     * @param id
     */
    protected void showMessage(int id) {
        // The id is resolved to text here, so an id that is not a string resource throws
        // Resources.NotFoundException before any toast appears.
        ToastUtils.showShortToast(mContext, getResources().getString(id));
    }

    /**
     * 错误提示
     * @param id
     */
    protected void showErrorMsg(int id) {
        // Unlike showMessage, the raw id is handed to MessageHintUtils, which decides how to
        // present it.
        MessageHintUtils.showMsgHint(mContext, id);
    }

    /**
     * Installs the receiver's listener. Every network type falls to the default branch, so events
     * have no effect unless a subclass overrides this method.
     */
    protected void onNetworkChangeEvent() {
        this.mNetWorkChangReceiver
                .setEventListener(new NetworkConnectChangedReceiver.NetworkChangeEventListener() {
            @Override
            public void networkChangeEvent(NetworkChangeEvent event) {
                // 网络类型变化时暂不处理
                switch (event.getNetworkType()) {
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 解决InputMethodManager造成内存泄漏的问题
     */
    public static void fixInputMethodManagerLeak(Context context) {
        // A null context or a missing input-method service leaves nothing to clear.
        if (context == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        // Candidate InputMethodManager field names that may hold a View. Which ones exist depends
        // on the platform release; an absent name throws NoSuchFieldException, which the catch
        // below swallows so the loop moves on to the next name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = inputMethodManager.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(inputMethodManager);
                // Only a View whose context is exactly the given context is cleared, so views of
                // other activities keep their references.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == context) {      // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(inputMethodManager, null); // 置空，破坏掉path to gc节点
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. Then references to this activity are cleared from
        // InputMethodManager, the receiver from onCreate is removed, and the activity leaves
        // AppManager before its bindings are released.
        super.onDestroy();
        fixInputMethodManagerLeak(this);
        unregisterReceiver(mNetWorkChangReceiver);
        LogUtils.showLog("remove--->" + this);
        AppManager.getInstance().finishActivity(this);
        unbinder.unbind();
    }
}
