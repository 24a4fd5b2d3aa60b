/*
 * Registers this screen as a push callback, asks the push agent for a token, and keeps any token
 * delivered back through the callback. init registers before requesting, so a token broadcast that
 * answers the request finds the callback already in place. onDestroy unregisters it again.
 */
package com.ixrera.xiaoyu.ui.message_center.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.ty.lsfb.push.mpush.agent.HmsAgent;
import com.ty.lsfb.push.mpush.agent.push.handler.GetTokenHandler;
import com.ty.lsfb.push.mpush.notification.HuaweiPushRevicer;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.utils.LogUtils;

public class HuaWeiPushActivity extends BaseActivity implements HuaweiPushRevicer.IPushCallback {

    private String token;

    @Override
    protected void init(Bundle savedInstanceState) {
        registerBroadcast();
        getToken();
    }

    private void getToken() {
        // get token
        LogUtils.showLog("get token: begin");

        // The handler receives only a return code, which is logged. The token itself arrives
        // separately through onReceive.
        HmsAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                LogUtils.showLog("get token: end" + " code=" + rtnCode);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //  注销广播对象
        HuaweiPushRevicer.unRegisterPushCallback(this);
    }

    /**
     * 注册广播
     */
    private void registerBroadcast() {

        HuaweiPushRevicer.registerPushCallback(this);

    }

    @Override
    public void onReceive(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // 获取token
                if ("action.updateToken".equals(action)) {
                    // The token is read from the extras under the same key as the action string.
                    // It stays null until such an intent arrives.
                    token = bundle.getString("action.updateToken");
                }
            }
        }
    }
}
