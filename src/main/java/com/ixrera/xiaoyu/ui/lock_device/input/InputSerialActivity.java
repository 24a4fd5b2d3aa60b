/*
 * Lets the user type or receive a lock serial number, enables the finish button only once the
 * trimmed text is longer than 14 characters, and on click asks the server for that lock's info.
 * init prefills the field from the "bundle" extra and attaches a text watcher, and every edit runs
 * inputListener, which stores the trimmed text in mSerialNumber for submit to send. A zero ret
 * opens IntelligentSceneActivity for a result, while a non-zero ret or a request error opens
 * AddLockFailActivity and closes this screen. Result codes 18, 19 and -1 from the scene screen are
 * passed up to this screen's caller.
 */
package com.ixrera.xiaoyu.ui.lock_device.input;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.User;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.api.entity.LockInfo;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.balance.widget.LoadingBar;
import com.ixrera.xiaoyu.ui.lock_device.add_fail.AddLockFailActivity;
import com.ixrera.xiaoyu.ui.lock_device.scene.IntelligentSceneActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.TreeMap;

/**
 * 功    能: 输入序列号页面
 */
public class InputSerialActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_serial_number)
    EditText mEtSerialNumber;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_accomplish)
    Button mBtnAccomplish;

    /**
     * Trimmed contents of the serial field, refreshed by inputListener on every edit; submit sends
     * this value rather than reading the field again.
     */
    private String mSerialNumber;
    /**
     * Request code for the scene screen; onActivityResult ignores results carrying any other code.
     */
    private final int mRequestCode = 1;//请求码
    /**
     * Created lazily by showLoading and set back to null by hideLoading, so each wait shows a
     * fresh LoadingBar.
     */
    private LoadingBar loadingBar = null;//加载动画

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.add_lock,null);
        //输入序列号编辑框
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null){
            String serialNumber = bundle.getString("SerialNumber");
            if (serialNumber != null){
            mEtSerialNumber.setText(serialNumber);
            mEtSerialNumber.setSelection(serialNumber.length());
            }
        }


        SpannableString ss_pw_name = new SpannableString(getResources().getString(R.string.title_09));
        mTvTitle.setText(ss_pw_name);

        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh is switched off on this screen; only the theme color is applied.
        mRefreshLayout.setEnabled(false);

        // The watcher is added after the prefill, so the setText above does not trigger it.
        mEtSerialNumber.addTextChangedListener(addListener());

        // Evaluates the prefilled text once, because no watcher saw it; with no prefill this
        // leaves the button transparent and unclickable.
        inputListener();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_input_serial;
    }

    @OnClick(R.id.btn_accomplish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accomplish:
                submit();
                break;
        }
    }

    /**
     * 显示弹窗等待
     */
    public void showLoading(){
        if (loadingBar == null){
            loadingBar = new LoadingBar(InputSerialActivity.this);
        }
        loadingBar.show();
    }

    /**
     * 取消弹窗等待
     */
    public void hideLoading(){
        // Only dismisses a bar that is showing, and then drops it so the next showLoading builds a
        // new one.
        if (loadingBar != null && loadingBar.isShowing()){
            loadingBar.dismiss();
            loadingBar = null;
        }
    }

    /**
     * 设备ID
     */
    public String getDeviceID(){
        String deviceId = BaseApplication.getInstance().getDeviceId(mContext);
        return deviceId;
    }

    /**
     * 提交
     */
    private void submit() {
        // The loading bar is shown before the user check, so the else branch must hide it again
        // when no user with a positive id is signed in.
        showLoading();
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user != null && user.getUserId() > 0) {
            //SortedMap
            Map<String, String> params = new TreeMap<>();
            params.put("deviceid", getDeviceID());                   //设备唯一识别码
            params.put("sessionId", GlobalParams.getSessionId());    //缓存sessionId
            params.put("operatorId", user.getUserId() + "");         //缓存用户id
            params.put("serialNumber", mSerialNumber);               //锁Sn号

            Observable<LockInfo> observable = ApiManager.getInstance().getBaseApi().getLockInfo(params);

            ApiManager.toSubscribe(observable, new Observer<LockInfo>() {
                Disposable d;

                @Override
                public void onSubscribe(Disposable d) {
                    this.d = d;
                }

                @Override
                public void onNext(LockInfo lockInfo) {
                    hideLoading();
                    // A reply with a non-zero ret takes the same path as a request error, through
                    // onError with a null Throwable, which onError never reads.
                    if(lockInfo.getRet() != 0){
                        onError(null);
                    }else {
                        Intent intent = new Intent(mContext, IntelligentSceneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("SerialNumber", mSerialNumber);
                        intent.putExtra("bundle", bundle);
                        // Started for a result so the outcome of the scene screen can be forwarded
                        // to this screen's caller in onActivityResult.
                        startActivityForResult(intent,mRequestCode);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    Intent intent = new Intent(mContext,AddLockFailActivity.class);
                    Bundle bundle = new Bundle();
                    // The value 22 is handed to AddLockFailActivity under the key "msg".
                    bundle.putInt("msg",22);//错误码
                    intent.putExtra("bundle",bundle);
                    startActivity(intent);
                    // This screen closes after a failure, so leaving the failure screen does not
                    // return here.
                    finish();
                }

                @Override
                public void onComplete() {
                    // Disposes the kept subscription once the stream finishes; the guard skips a
                    // missing or already disposed one.
                    if (d != null && !d.isDisposed()) {
                        d.dispose();
                    }
                }
            });
        } else {
            hideLoading();
        }
    }

    /**
     * 添加输入框的内容变化监听
     *
     * @return
     */
    private TextWatcher addListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputListener();
            }
        };
        return textWatcher;
    }

    /**
     * 程序逻辑验证
     */
    private void inputListener() {
        mSerialNumber = mEtSerialNumber.getText().toString().trim();
        // Enabled only for a non-empty value of at least 15 characters after trimming; for example
        // a 14-character serial keeps the button transparent and unclickable, and typing one more
        // character enables it.
        if (!StringUtil.isNotEmpty(mSerialNumber) || !(mSerialNumber.length() > 14)) {
            mBtnAccomplish.setBackgroundResource(R.drawable.submit_btn_transparency_bg_shape);
            mBtnAccomplish.setClickable(false);
        } else {
            mBtnAccomplish.setBackgroundResource(R.drawable.submit_btn_bg_shape);
            mBtnAccomplish.setClickable(true);
        }
    }

    /**
     * Activity回调方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mRequestCode) {
            LogUtils.showLog(resultCode + "resultCode");
            // Codes 18, 19 and -1 (Activity.RESULT_OK) are copied to this screen's result and
            // close it; any other code, such as RESULT_CANCELED after the scene screen is backed
            // out of, leaves this screen open for another try.
            if (18 == resultCode) {
                setResult(18);
                finish();
            } else if (19 == resultCode) {
                setResult(19);
                finish();
            } else if (-1 == resultCode) {
                setResult(-1);
                finish();
            }
        }
    }
}
