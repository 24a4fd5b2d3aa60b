/*
 * Receives the result of a payment started with the WeChat SDK and passes it on within the app,
 * then closes. The SDK's handleIntent parses the launching intent and calls back onResp, which
 * sends a pay response on as a broadcast.
 */
package com.ixrera.xiaoyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay callback screen: WeChat opens it with its answer to a pay request, and the answer's
 * code goes on to the pay screen as the app's broadcast com.ixrera.lock.wxpayResult (extra
 * "wxpayResult").
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest launch when the running instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent result = new Intent("com.ixrera.lock.wxpayResult");
            // Limited to this app's package, so only this app's receivers get the result code.
            result.setPackage(getPackageName());
            result.putExtra("wxpayResult", resp.errCode);
            sendBroadcast(result);
        }
        // Finishes after every response, pay or not, so the screen closes as soon as the SDK has
        // answered.
        finish();
    }
}
