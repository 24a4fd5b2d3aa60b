/*
 * Builds and sends the server requests for the lock setting screen. onRequestData builds one
 * BindingLockPerson from the view's times, card, fingerprint and password settings, plus the lock
 * whose serial number matches, and posts it with bindingLockToPerson. getPersonInfo queries the
 * current person's record. Both calls run on the io scheduler, deliver on main, and register their
 * subscription with addDisposable. Each JSON reply becomes either a view callback or an error
 * code. bindView must run before either request, since every step reads mView.
 */
package com.ixrera.xiaoyu.ui.lock_device.lock_setting;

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

public class LockSettingPresenter extends BasePresenter implements LockSettingContract.Presenter {

    private LockSettingContract.View mView;
    /**
     * Binding entry for the lock whose serial number matches the view's serial. It is set by
     * onRequestData and kept between calls, and nothing clears it when a later search finds no
     * match.
     */
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;

    @Override
    public void bindView(ImpBaseView mView) {
        // The cast throws ClassCastException for a view that does not implement
        // LockSettingContract.View.
        this.mView = (LockSettingContract.View) mView;
    }

    @Override
    public void unbindView() {
       // Calls the base dispose(), which receives the subscriptions each request registers through
       // addDisposable in onSubscribe.
       dispose();
    }

    @Override
    public void onDestroy() {
        // Only drops the view reference; subscriptions are handed to dispose() in unbindView, not
        // here.
        this.mView = null;
    }

    @Override
    public void onRequestData() {
        // The current user supplies operatorId and, below, the operator person id; device,
        // session, serial and home values identify the request.
        User mUser = BaseApplication.getInstance().getCurrentUser();
        Map<String, String> parameterList = new HashMap<>(CommonUtils.initialCapacity(11));
        parameterList.put("deviceid", mView.getDeviceID());
        parameterList.put("sessionId", GlobalParams.getSessionId());
        parameterList.put("operatorId", mUser.getUserId() + "");
        parameterList.put("serialNumber", mView.getSerialNumber());
        parameterList.put("homeId", mView.getHomeId()+"");
        // Without a current person nothing is sent: loading stops, an invalid-parameter error
        // shows and the top activity is finished.
        if(BaseApplication.getInstance().getCurrentPerson() == null){
            mView.closeLoading();
            mView.showErrorMsg(Message.invalid_parameter);
            AppManager.getInstance().finishTopActivity();
            return;
        }
        // The person being bound comes from the view, not from the application's current person
        // checked above.
        Person currentPerson = mView.getPersonInfo();
        BindingLockPerson bindingLockPerson = new BindingLockPerson();
        bindingLockPerson.setPersonid(currentPerson.getPersonid());
        bindingLockPerson.setOperatorid(mUser.getPrimarypersonid());
        bindingLockPerson.setStart(mView.getStartTime());
        bindingLockPerson.setExpire(mView.getEndTime());
        bindingLockPerson.setUsefingerprint(mView.getUseFingerprint());
        // Only the value 1 requires the person card; any other value, such as 0 or 2, sets the
        // flag to 0, while usepersonidcard still receives the raw value.
        if(1 == mView.getUsePersonCard()){
            bindingLockPerson.setPersonCardRequired(1);
        }else{
            bindingLockPerson.setPersonCardRequired(0);
        }
        bindingLockPerson.setUsepersonidcard(mView.getUsePersonCard());
        bindingLockPerson.setUsepassword(0);
        String password = mView.getPassword();
        // An empty password is sent as null rather than as an empty string.
        bindingLockPerson.setPassword(!StringUtil.isNotEmpty(password) ? null : password);


        // phone is always sent as an empty string.
        parameterList.put("phone", "");
        // Scans every binding entry, skipping null entries and entries without a lock, and keeps
        // the one whose lock serial equals the view's serial. There is no break, so with matches
        // at positions 1 and 2 the entry at 2 wins. An empty serial skips matching entirely.
        if(!(mView.getSmartLockBindingInfo().getBindingInfoList() == null || mView.getSmartLockBindingInfo().getBindingInfoList().size() <= 0)){
            SmartLockBindingInfo smartLockBindingInfo = mView.getSmartLockBindingInfo();
            for(int i=0; i<smartLockBindingInfo.getBindingInfoList().size(); i++){
                if(smartLockBindingInfo.getBindingInfoList().get(i) != null){
                    if(smartLockBindingInfo.getBindingInfoList().get(i).getLock() != null){
                        if(!StringUtil.isNullOrEmpty(mView.getSerialNumber())) {
                            if (smartLockBindingInfo.getBindingInfoList().get(i).getLock().getSerialnumber().equals(mView.getSerialNumber())) {
                                mSmartLockBindingItemInfo = smartLockBindingInfo.getBindingInfoList().get(i);
                            }
                        }
                    }
                }
            }
        }

        // If no matching lock is found and none is kept from an earlier call, the request stops
        // with an invalid-parameter error and the activity stays open.
        if (mSmartLockBindingItemInfo == null) {
            mView.closeLoading();
            mView.showErrorMsg(Message.invalid_parameter);
            return;
        }
        SmartLock smartLock = mSmartLockBindingItemInfo.getLock();

        // Copies the lock's alloweid; camera use is off and operation is fixed at 1.
        bindingLockPerson.setAlloweid(smartLock.getAlloweid());
        bindingLockPerson.setUsecamera(0);
        bindingLockPerson.setOperation(1);
        int locktype = smartLock.getLocktype();
        // Fingerprint enrolment is flagged only when all of these hold: the lock is a rent, home,
        // government-subsidy or unit lock; the binding uses fingerprint; and the person has a
        // certification record whose hasFingerPrint is 0.
        if (locktype == SmartLock.locktype_rent || locktype == SmartLock.locktype_home
                || locktype == SmartLock.locktype_governmentsubsidy || locktype == SmartLock.locktype_unit){
            if(1 == bindingLockPerson.getUsefingerprint()){
                if (currentPerson.getPersonFingerPrintCertification() != null){
                    if (currentPerson.getPersonFingerPrintCertification().getHasFingerPrint() == 0){
                        bindingLockPerson.setFingerPrintRequired(1);
                    }
                }

            }
        }
//        记录录入指纹信息
        bindingLockPerson.setFingerNumber(2);
        //设置bindingInfo IJson
        List<BindingLockPerson> list = new ArrayList<>();
        // The binding is sent as a serialized list with exactly one element.
        list.add(bindingLockPerson);
        String bindingInfo = ObjectSerialize.serialize(list);
        parameterList.put("bindingInfo", bindingInfo);

        // Logs only the parameter names, not their values.
        LogUtils.showLog("----" + parameterList.keySet().toString());

        ApiManager.getInstance().getBaseApi()
                .bindingLockToPerson(parameterList)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.closeLoading();
                        JSONObject mJsonObject;
                        try {

                            // The reply is read as JSON text. A ret equal to Message.ok hands the
                            // obj string to onResponse, and any other ret is shown as an error
                            // code. A malformed reply or missing field is only logged, and loading
                            // has already closed by then.
                            mJsonObject = new JSONObject(String.valueOf(o));
                            if(Message.ok == (mJsonObject.getInt("ret"))){
                                String obj = mJsonObject.getString("obj");
                                mView.onResponse(obj);
                            }else{
                                mView.showErrorMsg(mJsonObject.getInt("ret"));
                            }

                        } catch (Exception e) {
                            LogUtils.v("", e.toString() + "  response:" + o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        // Transport failures show the cannot-connect message instead of a server
                        // code.
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        // closeLoading can run twice for one reply, once in onNext and once here,
                        // so it must tolerate repeats.
                        mView.closeLoading();
                    }
                });
    }

    @Override
    public void getPersonInfo() {
        Person mPerson = BaseApplication.getInstance().getCurrentPerson();
        // With no current person no request is made; only the loading indicator is closed.
        if(mPerson == null){
            mView.closeLoading();
            return;
        }
        Map<String, String> parameterList = new HashMap<>(CommonUtils.initialCapacity(8));
        parameterList.put("deviceid", mView.getDeviceID());
        parameterList.put("sessionId", GlobalParams.getSessionId());
        // The current person is both the operator and the subject of the query.
        parameterList.put("operatorPersonId", mPerson.getPersonid() + "");
        parameterList.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        parameterList.put("personId", mPerson.getPersonid() + "");
        parameterList.put("personcardtype", mPerson.getPersonCardType() + "");
        String PersonCardIDNo = mPerson.getPersonCardIDNo();
        // A missing card number is sent as an empty string, and fingerPrint0 is always empty.
        parameterList.put("personCardIDNo", PersonCardIDNo == null ? "" : PersonCardIDNo);
        parameterList.put("fingerPrint0", "");

        LogUtils.showLog(parameterList.keySet().toString());

        ApiManager.getInstance().getBaseApi()
                .queryPersonInfo(parameterList)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.closeLoading();
                        JSONObject mJsonObject;
                        try {

                            mJsonObject = new JSONObject(String.valueOf(o));
                            if(Message.ok == (mJsonObject.getInt("ret"))){
                                String obj = mJsonObject.getString("obj");
                                // An ok reply with an empty obj delivers nothing to the view.
                                if(StringUtil.isNotEmpty(obj)){
                                    Person person = Person.parse(obj);
                                    mView.onResponsePerson(person);
                                }
                            }else{
                                mView.showErrorMsg(mJsonObject.getInt("ret"));
                            }

                        } catch (Exception e) {
                            LogUtils.v("", "" + e);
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
