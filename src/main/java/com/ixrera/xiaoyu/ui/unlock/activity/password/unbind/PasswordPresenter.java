/*
 * Unbinds a temporary password by resending the entry the view selected, with its status set to 0.
 * It uses the same setTemporaryPasswordToLock call that SetTemporaryPasswordPresenter uses to add
 * one. onRequestData checks the lock and the selected entry, builds the form map and subscribes. A
 * reply whose ret equals Message.ok passes its "obj" string to onResponse, and other codes go to
 * showErrorMsg. bindView must precede onRequestData; unbindView cancels the pending call and
 * onDestroy clears the view.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.password.unbind;

import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordPresenter extends BasePresenter implements PasswordContract.Presenter {

    private PasswordContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // Cast without a check, so a view that is not a PasswordContract.View throws
        // ClassCastException here.
        mView = (PasswordContract.View) view;
    }

    @Override
    public void unbindView() {
        // Cancels the subscription registered in onSubscribe, so a late reply does not reach the
        // view.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        HomeLock lockInfo = mView.getHomeInfo();
        // Without a lock there is no serial number to send, so the view gets invalid_parameter and
        // the top activity is closed.
        if (lockInfo == null) {
            mView.showErrorMsg(Message.invalid_parameter);
            AppManager.getInstance().finishTopActivity();
            return;
        }
        User user = BaseApplication.getInstance().getCurrentUser();
        // Without a selected entry nothing is sent, and the same invalid_parameter and close path
        // is taken.
        if (mView.getBindingLockTempPasswd() == null) {
            mView.showErrorMsg(Message.invalid_parameter);
            AppManager.getInstance().finishTopActivity();
            return;
        }
        BindingLockTempPasswd bindingLockTempPasswd = mView.getBindingLockTempPasswd();
        // The view's own entry object is changed in place. In PasswordActivity that is the
        // adapter's item, so it then shows status 0 and a later tap gives the temp_password_hint
        // toast until the list is rebuilt.
        bindingLockTempPasswd.setStatus(0);
        // Seven slots: six fixed keys plus the optional phone.
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(7));
        // Concatenating with "" turns a null value into the text "null" instead of a null map
        // entry.
        params.put("deviceid", "" + mView.getDeviceID());
        params.put("sessionId", "" + GlobalParams.getSessionId());
        params.put("operatorId", "" + user.getUserId());
        params.put("serialNumber", lockInfo.getSerialNumber());
        params.put("homeId", "" + mView.getHomeInfo().getHomeId());
        // The whole entry, including its new status, travels as one serialized string.
        params.put("bindingInfo", ObjectSerialize.serialize(bindingLockTempPasswd));
        // Phone is taken from the stored entry rather than the view, and it is added only when
        // non-empty.
        String phone = bindingLockTempPasswd.getPhone();
        if (StringUtil.isNotEmpty(phone)) {
            params.put("phone", phone);
        }
        // the session id stays out of the log
        Map<String, String> logParams = new HashMap<>(params);
        // The key is removed from a copy, so params still sends the session id.
        logParams.remove("sessionId");
        LogUtils.showLog("------>" + logParams.toString());
        ApiManager.getInstance().getBaseApi().setTemporaryPasswordToLock(params).compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets unbindView's dispose cancel this call.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Loading ends before parsing, so the spinner stops even if the reply is
                        // not valid JSON.
                        mView.closeLoading();
                        try {
                            // A missing "ret" or "obj" key, or text that is not JSON, throws into
                            // the outer catch, which only logs, so the user sees no message.
                            JSONObject resultObject = new JSONObject(String.valueOf(o));
                            if (Message.ok == resultObject.getInt("ret")) {
                                String smartLockBindingInfo = resultObject.getString("obj");
                                try {
                                    mView.onResponse(smartLockBindingInfo);
                                } catch (Exception e) {
                                    LogUtils.v("SetTemporaryPasswordPresenter", e + "  response:" + o);
                                }
                            } else {
                                // Non-ok codes are passed through unchanged; PasswordActivity maps
                                // some of them to extra handling or a dialog.
                                mView.showErrorMsg(resultObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e + "  response:" + o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("SetTemporaryPasswordPresenterRequest--->", "onError", e);
                        // PasswordActivity's showIntMsg is empty, so only closeLoading has a
                        // visible effect after a transport failure.
                        mView.showIntMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Together with onNext this can call closeLoading twice per request, which
                        // the activity's isRefreshing guard tolerates.
                        mView.closeLoading();
                    }
                });
    }
}
