/*
 * Builds and sends the request that binds a smart lock to a person, and separately fetches a
 * person's details for the settings screen. onRequestData reads the form and context from the view
 * and derives the card and fingerprint requirement flags from the person's certifications and the
 * matching lock. It then serializes a one-element binding list into the parameter map and posts
 * it. getPersonInfo queries the person named by the view's person id. Both requests run through
 * RxSchedulerHelper.ioMain, register their subscription with addDisposable so unbindView can
 * cancel them, and report back only through the view; bindView must come before either request,
 * since both dereference mView.
 */
package com.ixrera.xiaoyu.ui.lock_device.personnel_lock_setting;

import android.text.TextUtils;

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

public class PersonnelLockSettingPresenter extends BasePresenter implements PersonnelLockSettingContract.Presenter {

    /**
     * Set by bindView and cleared in onDestroy; every request and callback reads from it.
     */
    private PersonnelLockSettingContract.View mView;
    /**
     * Binding entry whose lock serial number equals the view's serial number; recomputed on each
     * onRequestData call.
     */
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (PersonnelLockSettingContract.View) view;
    }

    @Override
    public void unbindView() {
        // Disposes the subscriptions registered via addDisposable, so pending replies stop
        // reaching the view; mView itself stays set until onDestroy.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        User user = BaseApplication.getInstance().getCurrentUser();

        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(11));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", "" + user.getUserId());
        map.put("serialNumber", mView.getSerialNumber());
        map.put("homeId", "" + mView.getHomeId());
        // The alias is sent only when non-empty, so a blank alias leaves the key out of the map
        // rather than sending an empty value.
        String alias = mView.getAlias();
        if (!TextUtils.isEmpty(alias)) {
            map.put("alias", mView.getAlias());
            LogUtils.showLog("别名 请求 alias==" + alias);
        } else {
            LogUtils.showLog("别名 请求 alias==" + null);
        }

        // Without person details no binding can be built, so the error is shown and the top
        // activity is finished via AppManager; the unmatched-lock case below keeps the screen open
        // instead.
        if (mView.getPersonInfo() == null) {
            mView.closeLoading();
            mView.showErrorMsg(Message.invalid_parameter);
            AppManager.getInstance().finishTopActivity();
            return;
        }

        Person person = mView.getPersonInfo();
        BindingLockPerson bindingLockPerson = new BindingLockPerson();
        bindingLockPerson.setPersonid(person.getPersonid());
        bindingLockPerson.setOperatorid(user.getPrimarypersonid());
        bindingLockPerson.setStart(mView.getStartTime());
        bindingLockPerson.setExpire(mView.getEndTime());
        bindingLockPerson.setUsefingerprint(mView.getUseFingerprint());
        // personCardRequired ends up 0 only when the card is not requested, or when it is
        // requested and the person holds an ID card number from source 0 or 1. For example,
        // usePersonCard 1 with an ID card number and source 2 gives 1, and the same with source 0
        // gives 0. No certification at all gives 1 whatever the flag.
        if (person.getPersonCardCertification() != null) {
            String idCardNumber = person.getPersonCardCertification().getPersonIDCard();
            int personCardNumberSource = person.getPersonCardCertification().getPersonCardNumberSource();
            boolean isCertificationOfIDCard = StringUtil.isNotEmpty(idCardNumber)
                    && (personCardNumberSource == 0 || personCardNumberSource == 1);
            if (1 == mView.getUsePersonCard()) {
                if (isCertificationOfIDCard) {
                    bindingLockPerson.setPersonCardRequired(0);
                } else {
                    bindingLockPerson.setPersonCardRequired(1);
                }
            } else {
                bindingLockPerson.setPersonCardRequired(0);
            }
        } else {
            bindingLockPerson.setPersonCardRequired(1);
        }
        bindingLockPerson.setUsepersonidcard(mView.getUsePersonCard());
        // Password use is always sent as 0, while the password text itself goes into the record;
        // an empty password becomes null rather than an empty string.
        bindingLockPerson.setUsepassword(0);
        String password = mView.getPassword();
        bindingLockPerson.setPassword(!StringUtil.isNotEmpty(password) ? null : password);
        String phone = mView.getPhone();
        // Phone travels as a top-level parameter, not in the record; an empty value is sent as an
        // empty string, so the key is always present.
        map.put("phone", !StringUtil.isNotEmpty(phone) ? "" : phone);
        // Reset before the search so a match left over from an earlier call cannot be reused.
        mSmartLockBindingItemInfo = null;
        if (mView.getSmartLockBindingInfo().getBindingInfoList() != null
                && mView.getSmartLockBindingInfo().getBindingInfoList().size() > 0) {
            SmartLockBindingInfo smartLockBindingInfo = mView.getSmartLockBindingInfo();
            // The loop has no break, so when several entries carry the same serial number the last
            // one wins; entries with a null item or null lock are skipped, and an empty view
            // serial number matches nothing.
            for (int i = 0; i < smartLockBindingInfo.getBindingInfoList().size(); i++) {
                if (smartLockBindingInfo.getBindingInfoList().get(i) != null
                        && smartLockBindingInfo.getBindingInfoList().get(i).getLock() != null
                        && !StringUtil.isNullOrEmpty(mView.getSerialNumber())
                        && smartLockBindingInfo.getBindingInfoList().get(i).getLock()
                        .getSerialnumber().equals(mView.getSerialNumber())) {
                    mSmartLockBindingItemInfo = smartLockBindingInfo.getBindingInfoList().get(i);
                }
            }
        }

        // If no item matched, the request cannot be built, so an invalid-parameter error is shown.
        if (mSmartLockBindingItemInfo == null) {
            mView.closeLoading();
            mView.showErrorMsg(Message.invalid_parameter);
            return;
        }
        SmartLock smartLock = mSmartLockBindingItemInfo.getLock();
        // alloweid is copied from the matched lock, while camera use is fixed at 0 and operation
        // at 1 for this request.
        bindingLockPerson.setAlloweid(smartLock.getAlloweid());
        bindingLockPerson.setUsecamera(0);
        bindingLockPerson.setOperation(1);
        // The fingerprint requirement is set only for these four lock types, and only when
        // fingerprint is requested and the person's certification exists and reports
        // hasFingerPrint 0; otherwise the field is left unset.
        int lockType = smartLock.getLocktype();
        if (lockType == SmartLock.locktype_rent || lockType == SmartLock.locktype_home
                || lockType == SmartLock.locktype_governmentsubsidy || lockType == SmartLock.locktype_unit) {
            //租赁、居家、政府、单位类型的锁具
            if (1 == bindingLockPerson.getUsefingerprint()) {
                if (person.getPersonFingerPrintCertification() != null
                        && person.getPersonFingerPrintCertification().getHasFingerPrint() == 0) {
                    bindingLockPerson.setFingerPrintRequired(1);
                }
            }
        }
        // The finger count is always sent as 2.
        bindingLockPerson.setFingerNumber(2);

        // The single record is wrapped in a one-element list before being serialized into the
        // bindingInfo parameter.
        List<BindingLockPerson> bindingLockPersons = new ArrayList<>();
        bindingLockPersons.add(bindingLockPerson);
        String bindingInfo = ObjectSerialize.serialize(bindingLockPersons);
        map.put("bindingInfo", bindingInfo);
        LogUtils.showLog("----" +  map.keySet().toString());
        ApiManager.getInstance().getBaseApi().bindingLockToPerson(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object response) {
                        // Loading is closed on every outcome; after a success onComplete closes it
                        // again, so closeLoading must tolerate repeated calls.
                        mView.closeLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response));

                            // Success passes the obj string to onResponse, and any other ret code
                            // is shown as an error. A body that fails to parse or lacks these keys
                            // is only logged, leaving the user with no message.
                            if (Message.ok == jsonObject.getInt("ret")) {
                                String authCode = jsonObject.getString("obj");
                                mView.onResponse(authCode);
                            } else {
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e.toString() + "  response:" + response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures show a generic cannot-connect toast instead of a
                        // server code.
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }

    @Override
    public void getPersonInfo() {
        // The logged-in person is the operator; if none is set, the lookup is abandoned with an
        // invalid-parameter error.
        Person person = BaseApplication.getInstance().getCurrentPerson();
        if (person == null) {
            mView.showErrorMsg(Message.invalid_parameter);
            mView.closeLoading();
            return;
        }

        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(8));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorPersonId", "" + person.getPersonid());
        map.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        // The person being queried comes from the view and is distinct from the operator above.
        map.put("personId", "" + mView.getPersonId());

        LogUtils.showLog(map.keySet().toString());
        ApiManager.getInstance().getBaseApi().queryPersonInfo(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object response) {
                        mView.closeLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response));
                            // On success a non-empty obj is parsed into a Person for
                            // onResponsePerson; an empty obj produces no callback and no message.
                            if (Message.ok == jsonObject.getInt("ret")) {
                                String personInfo = jsonObject.getString("obj");
                                if (StringUtil.isNotEmpty(personInfo)) {
                                    Person person = Person.parse(personInfo);
                                    mView.onResponsePerson(person);
                                }
                            } else {
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        e.printStackTrace();
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }

}
