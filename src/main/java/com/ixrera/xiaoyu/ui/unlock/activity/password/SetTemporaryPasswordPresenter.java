/*
 * Sends a new temporary password for a lock to the server and passes the reply back to the bound
 * view. onRequestData reads the lock, time window, phone and open count from the view and packs
 * them into a BindingLockTempPasswd with status 1. That entity is serialized into the
 * "bindingInfo" form field beside the device, session, operator, serial and home fields, and the
 * request is subscribed. A reply whose ret equals Message.ok hands its "obj" string to the view's
 * onResponse, other ret codes go to showErrorMsg, and transport failures go to showIntMsg.
 * bindView must run before onRequestData, since every step reads mView; unbindView cancels the
 * pending call and onDestroy drops the view.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.password;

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

/**
 * 设置临时密码的控制器
 */
public class SetTemporaryPasswordPresenter extends BasePresenter implements SetTemporaryPasswordContract.Presenter {

    /**
     * Set by bindView and read both while building the request and inside every subscription
     * callback.
     */
    private SetTemporaryPasswordContract.View mView;

    @Override
    public void bindView(ImpBaseView v) {
        // Cast without a check, so binding a view that is not a SetTemporaryPasswordContract.View
        // throws ClassCastException here.
        mView = (SetTemporaryPasswordContract.View) v;
    }

    @Override
    public void unbindView() {
        // Disposes the subscriptions registered through addDisposable in onSubscribe, so a reply
        // arriving after unbinding no longer reaches the view.
        dispose();
    }

    @Override
    public void onDestroy() {
        // Only drops the reference and disposes nothing; stopping an in-flight request is left to
        // unbindView.
        mView = null;
    }

    @Override
    public void onRequestData() {
        HomeLock lockInfo = mView.getHomeInfo();
        // Without a lock there is no lock id or serial number to send, so the request is
        // abandoned, invalid_parameter is shown and the top activity is closed.
        if (lockInfo == null) {
            mView.showErrorMsg(Message.invalid_parameter);
            AppManager.getInstance().finishTopActivity();
            return;
        }
        User user = BaseApplication.getInstance().getCurrentUser();
        BindingLockTempPasswd bindingLockTempPasswd = new BindingLockTempPasswd();
        bindingLockTempPasswd.setLockid(lockInfo.getLockId());
        // The entity's operator id comes from getPrimarypersonid, while the "operatorId" form
        // field below uses getUserId.
        bindingLockTempPasswd.setOperatorid(user.getPrimarypersonid());
        bindingLockTempPasswd.setSerialnumber(lockInfo.getSerialNumber());
        bindingLockTempPasswd.setStart(mView.getBeginTime());
        bindingLockTempPasswd.setExpire(mView.getEndTime());
        bindingLockTempPasswd.setPhone(mView.getPhone());
        // Open count example: "3" gives 3; "abc" or an empty string fails to parse and keeps 1;
        // "0" or "-5" parses but is raised to 1 by the check below, so at least one opening is
        // always sent.
        String times = mView.getOpenTimes();
        int openTimes = 1;
        try {
            openTimes = Integer.parseInt(times);
        } catch (Exception e) {
            // keep the default of one opening
        }
        if (openTimes <= 0) {
            openTimes = 1;
        }
        bindingLockTempPasswd.setOpenDoorTimes(openTimes);
        // Status 1 is sent here, while PasswordPresenter resends an existing entry with status 0
        // through the same setTemporaryPasswordToLock call.
        bindingLockTempPasswd.setStatus(1);
        // Sized for seven entries: six fixed keys plus the optional phone.
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(7));
        // Concatenating with "" turns a null device id, session id or home id into the text "null"
        // rather than a null map value.
        params.put("deviceid", "" + mView.getDeviceID());
        params.put("sessionId", "" + GlobalParams.getSessionId());
        params.put("operatorId", "" + user.getUserId());
        params.put("serialNumber", lockInfo.getSerialNumber());
        params.put("homeId", "" + mView.getHomeInfo().getHomeId());
        // The lock id, serial number, time window, phone and open count travel inside this one
        // serialized string, not as separate form fields.
        params.put("bindingInfo", ObjectSerialize.serialize(bindingLockTempPasswd));
        String phone = mView.getPhone();
        // Phone is added as its own field only when non-empty, although it is already inside the
        // serialized entity.
        if (StringUtil.isNotEmpty(phone)) {
            params.put("phone", phone);
        }
        // the session id stays out of the log
        Map<String, String> logParams = new HashMap<>(params);
        // The key is removed from a copy, so params still carries the session id to the request.
        logParams.remove("sessionId");
        LogUtils.showLog("------>" + logParams.toString());
        ApiManager.getInstance().getBaseApi().setTemporaryPasswordToLock(params).compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering with BasePresenter is what lets unbindView's dispose cancel
                        // this call.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Loading is closed before parsing, so the indicator ends even when the
                        // reply is not valid JSON.
                        mView.closeLoading();
                        try {
                            // The reply is parsed from its string form. A missing "ret" or "obj"
                            // key, or text that is not JSON, throws into the outer catch, which
                            // only logs, so the user sees no message.
                            JSONObject resultObject = new JSONObject(String.valueOf(o));
                            if (Message.ok == resultObject.getInt("ret")) {
                                String smartLockBindingInfo = resultObject.getString("obj");
                                try {
                                    // A failure inside the view's own handling is caught here and
                                    // logged under this class's tag, separately from parse errors.
                                    mView.onResponse(smartLockBindingInfo);
                                } catch (Exception e) {
                                    LogUtils.v("SetTemporaryPasswordPresenter", e + "  response:" + o);
                                }
                            } else {
                                // Any ret other than Message.ok is passed through unchanged for
                                // the view to turn into a message.
                                mView.showErrorMsg(resultObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e + "  response:" + o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("SetTemporaryPasswordPresenterRequest--->", "onError", e);
                        // Transport failures show the fixed cannot-connect string rather than a
                        // server code.
                        mView.showIntMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        // closeLoading can be reached from both onNext and onComplete for one
                        // request, so view implementations need it to be safe to repeat.
                        mView.closeLoading();
                    }
                });
    }
}
