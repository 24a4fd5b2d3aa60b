/*
 * Builds and sends the request that binds one person to a smart lock with the chosen unlock
 * permissions. onRequestData reads the form from the bound view and finds the binding entry whose
 * lock id matches the home lock. It fills a BindingLockPerson from the form and that lock, then
 * posts it serialized in a one-element list together with session and home parameters. An "ok" ret
 * in the JSON reply passes the "obj" string to the view, any other ret goes to showErrorMsg, and
 * transport failures show a toast. bindView must run before onRequestData, and subscriptions are
 * tracked so unbindView can dispose a pending request.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson.permission.set;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.entity.User;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SetAddUnlockPermissionPresenter extends BasePresenter implements SetAddUnlockPermissionContact.Presenter {

    private SetAddUnlockPermissionContact.View mView;

    /**
     * Reset at the start of each request and set by the lock-id search; if it is still null
     * afterwards, the request is abandoned.
     */
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;

    @Override
    public void bindView(ImpBaseView view) {
        mView = ((SetAddUnlockPermissionContact.View) view);
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        // Requires a logged-in user: both the operatorId parameter and the binding's operator
        // person id come from it.
        User currentUser = BaseApplication.getInstance().getCurrentUser();

        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(11));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        // Numeric ids are turned into strings with + "" because the map holds only strings.
        params.put("operatorId", currentUser.getUserId() + "");

        params.put("serialNumber", mView.getHomeLock().getSerialNumber());
        params.put("homeId", mView.getHomeLock().getHomeId() + "");

        // With no selected person the request is abandoned: loading closes, an invalid-parameter
        // error is shown and finishTopActivity is called.
        if (mView.getPersonInfo() == null) {
            mView.closeLoading();
            mView.showErrorMsg(Message.invalid_parameter);
            AppManager.getInstance().finishTopActivity();
            return;
        }
        Person personInfo = mView.getPersonInfo();
        BindingLockPerson bindingLockPerson = new BindingLockPerson();
        bindingLockPerson.setPersonid(personInfo.getPersonid());
        bindingLockPerson.setOperatorid(currentUser.getPrimarypersonid());
        bindingLockPerson.setStart(mView.getStartTime());
        bindingLockPerson.setExpire(mView.getEndTime());

        // If fingerprint use is 1 and the person has a certification with hasFingerPrint 0,
        // FingerPrintRequired becomes 1. If use is anything else, it becomes 0. With use 1 and
        // hasFingerPrint 1, the field is left unset here.
        if (1 == mView.getUseFingerprint() && personInfo.getPersonFingerPrintCertification() != null) {
            if (personInfo.getPersonFingerPrintCertification().getHasFingerPrint() == 0) {
                bindingLockPerson.setFingerPrintRequired(1);
            }
        } else {
            bindingLockPerson.setFingerPrintRequired(0);
        }
        bindingLockPerson.setUsefingerprint(mView.getUseFingerprint());
        // ID-card use maps directly: 1 marks the card as required and any other value marks it as
        // not required. The raw value is also stored.
        bindingLockPerson.setPersonCardRequired(1 == mView.getUsePersonIdCard() ? 1 : 0);
        bindingLockPerson.setUsepersonidcard(mView.getUsePersonIdCard());
        String password = mView.getPassword();
        // usepassword follows the switch alone. The password text is handled separately: a
        // non-empty entry is sent even when the switch is off, and an empty one becomes null.
        if (mView.getUserPassword()) {
            bindingLockPerson.setUsepassword(1);
        } else {
            bindingLockPerson.setUsepassword(0);
        }

        bindingLockPerson.setPassword(StringUtil.isNotEmpty(password) ? password : null);

        // A null or empty phone is sent as an empty string, so the phone key is present in both
        // cases.
        if (StringUtil.isNullOrEmpty(mView.getPhone())) {
            params.put("phone", "");
        } else {
            params.put("phone", mView.getPhone());
        }

        // Cleared first so a match from an earlier call cannot carry over. The loop does not stop
        // at a match, so if several entries share the lock id, the last one is used.
        mSmartLockBindingItemInfo = null;
        if (mView.getSmartLockBindingInfo().getBindingInfoList() != null
                && mView.getSmartLockBindingInfo().getBindingInfoList().size() > 0) {
            SmartLockBindingInfo smartLockBindingInfo = mView.getSmartLockBindingInfo();
            for (int i = 0; i < smartLockBindingInfo.getBindingInfoList().size(); i++) {
                // Null entries, entries without a lock and a missing home lock are skipped, so the
                // loop does not fail on them.
                if (smartLockBindingInfo.getBindingInfoList().get(i) != null) {
                    if (smartLockBindingInfo.getBindingInfoList().get(i).getLock() != null) {
                        if (mView.getHomeLock() != null) {
                            if (smartLockBindingInfo.getBindingInfoList().get(i).getLock().getLockid() == mView.getHomeLock().getLockId()) {
                                mSmartLockBindingItemInfo = smartLockBindingInfo.getBindingInfoList().get(i);
                            }
                        }
                    }
                }
            }
        }
        // No entry matching the home lock's id aborts the request in the same way as a missing
        // person.
        if (mSmartLockBindingItemInfo == null) {
            mView.closeLoading();
            mView.showErrorMsg(Message.invalid_parameter);
            AppManager.getInstance().finishTopActivity();
            return;
        }
        SmartLock lock = mSmartLockBindingItemInfo.getLock();
        // alloweid is copied from the matched lock, while camera use is fixed at 0 and operation
        // at 1 for this request.
        bindingLockPerson.setAlloweid(lock.getAlloweid());
        bindingLockPerson.setUsecamera(0);
        bindingLockPerson.setOperation(1);
        int locktype = lock.getLocktype();
        // For rent, home, government-subsidy and unit locks, the fingerprint rule is applied again
        // using the stored usefingerprint value. For other lock types the earlier value stands.
        if (locktype == SmartLock.locktype_rent || locktype == SmartLock.locktype_home
                || locktype == SmartLock.locktype_governmentsubsidy
                || locktype == SmartLock.locktype_unit) {
            if (1 == bindingLockPerson.getUsefingerprint()) {
                if (personInfo.getPersonFingerPrintCertification() != null) {
                    if (personInfo.getPersonFingerPrintCertification().getHasFingerPrint() == 0) {
                        bindingLockPerson.setFingerPrintRequired(1);
                    }
                }
            }
        }
        bindingLockPerson.setFingerNumber(2);

        // The request carries a list of bindings, so the single person is wrapped in a one-element
        // list before serialization.
        List<BindingLockPerson> temp = new ArrayList<>();
        temp.add(bindingLockPerson);
        params.put("bindingInfo", ObjectSerialize.serialize(temp));
        // Only the keys are logged: the values carry the session id and the unlock password
        LogUtils.showLog("----" + params.keySet());
        ApiManager.getInstance().getBaseApi()
                .bindingLockToPerson(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the presenter's tracked disposables, which the dispose call in
                        // unbindView acts on.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        // Loading is closed before parsing, so it also closes when the reply
                        // cannot be parsed.
                        mView.closeLoading();
                        try {
                            // The reply is read as JSON text through String.valueOf. Parse errors
                            // and missing keys are caught and only logged, so the view gets
                            // neither a result nor an error.
                            JSONObject json = new JSONObject(String.valueOf(value));
                            // A ret equal to Message.ok carries the new binding info as the "obj"
                            // string; any other ret is passed to the view as an error code.
                            if (Message.ok == json.getInt("ret")) {
                                String bindingInfo = json.getString("obj");
                                mView.onResponse(bindingInfo);
                            } else {
                                mView.showErrorMsg(json.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e.toString() + "  response:" + value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures close loading and show a fixed cannot-connect toast,
                        // not a server error code.
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        // On success closeLoading runs twice, once in onNext and again here, so
                        // the view's closeLoading must handle repeated calls.
                        mView.closeLoading();
                    }
                });
    }
}
