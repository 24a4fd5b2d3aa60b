/*
 * Builds and sends two requests for the lock setting screen. onRequestData binds the chosen person
 * to the lock whose serial number the view supplies, and quickAdd creates a non-primary family
 * member from the view's FamilyBean. Both read their inputs through the bound view and report
 * through closeLoading, showErrorMsg or a toast. They pass a JSON reply's "obj" on only when "ret"
 * equals Message.ok. bindView must run before either request; onDestroy clears the view, after
 * which quickAdd's callbacks return early.
 */
package com.ixrera.xiaoyu.ui.lock_device.family_lock_setting;

import android.support.annotation.NonNull;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.lock_device.FamilyBean;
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

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FamilyLockSettingPresenter extends BasePresenter implements FamilyLockSettingContract.Presenter {

    /**
     * Cast from the view given to bindView; a view that does not implement the contract fails
     * there with a ClassCastException.
     */
    private FamilyLockSettingContract.View mView;
    /**
     * Binding item whose lock serial number matched the view's serial number; set in onRequestData
     * and never cleared afterwards.
     */
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (FamilyLockSettingContract.View) view;
    }

    @Override
    public void unbindView() {
        // Cancels subscriptions registered through addDisposable, such as the binding request, but
        // leaves mView set.
        dispose();
    }

    @Override
    public void onDestroy() {
        // Clears the view; the callbacks of quickAdd check for null after this.
        mView = null;
    }

    @Override
    public void onRequestData() {
        // Query parameters are filled before the person check, so device, session, user and serial
        // values are read from the view even when no person is present.
        User user = BaseApplication.getInstance().getCurrentUser();
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(11));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("operatorId", user.getUserId() + "");
        params.put("serialNumber", mView.getSerialNumber());
        params.put("homeId", mView.getHomeId() + "");
        // Without a person nothing is sent: loading closes, an invalid-parameter error shows and
        // the top activity is finished.
        if (mView.getPersonInfo() == null) {
            mView.closeLoading();
            mView.showErrorMsg(Message.invalid_parameter);
            AppManager.getInstance().finishTopActivity();
            return;
        }
        Person person = mView.getPersonInfo();
        //设置绑定人信息
        BindingLockPerson bindingLockPerson = new BindingLockPerson();
        bindingLockPerson.setPersonid(person.getPersonid());
        bindingLockPerson.setOperatorid(user.getPrimarypersonid());
        //设置有效日期
        bindingLockPerson.setStart(mView.getStartTime());
        bindingLockPerson.setExpire(mView.getEndTime());
        //设置指纹相关
        bindingLockPerson.setFingerPrintRequired(mView.getUseFingerprint());
        bindingLockPerson.setUsefingerprint(mView.getUseFingerprint());
        //设置人卡相关
        if (1 == mView.getUsePersonCard()) {
            bindingLockPerson.setPersonCardRequired(1);
        } else {
            bindingLockPerson.setPersonCardRequired(0);
        }
        bindingLockPerson.setUsepersonidcard(mView.getUsePersonCard());
        //设置密码相关
        bindingLockPerson.setUsepassword(0);
        String password = mView.getPassword();
        // An empty password is replaced by null rather than sent as an empty string.
        if (!StringUtil.isNotEmpty(password)) {
            password = null;
        }
        bindingLockPerson.setPassword(password);
        //设置常用手机
        String phone = mView.getPhone();
        // Unlike the password, an empty phone becomes an empty string, so the phone key is always
        // present in params.
        if (!StringUtil.isNotEmpty(phone)) {
            phone = "";
        }
        params.put("phone", phone);
        //得到当前的智能锁信息
        if (mView.getSmartLockBindingInfo().getBindingInfoList() != null && mView.getSmartLockBindingInfo().getBindingInfoList().size() > 0) {
            SmartLockBindingInfo smartLockBindingInfo = mView.getSmartLockBindingInfo();
            int i;
            for (i = 0; i < smartLockBindingInfo.getBindingInfoList().size(); i++) {
                if (smartLockBindingInfo.getBindingInfoList().get(i) != null) {
                    if (smartLockBindingInfo.getBindingInfoList().get(i).getLock() != null) {
                        if (!StringUtil.isNullOrEmpty(mView.getSerialNumber())) {
                            if (smartLockBindingInfo.getBindingInfoList().get(i).getLock().getSerialnumber().equals(mView.getSerialNumber())){
                                mSmartLockBindingItemInfo = smartLockBindingInfo.getBindingInfoList().get(i);
                            }
                        }
                    }
                }
            }
        }
        // With no binding item matching the serial number on this or any earlier call, the request
        // cannot be built.
        if (mSmartLockBindingItemInfo == null) {
            mView.closeLoading();
            mView.showErrorMsg(Message.invalid_parameter);
            return;
        }
        SmartLock smartLock = mSmartLockBindingItemInfo.getLock();
        // The allowed flag is copied from the matched lock, while camera use is always sent as 0.
        bindingLockPerson.setAlloweid(smartLock.getAlloweid());
        bindingLockPerson.setUsecamera(0);
        bindingLockPerson.setOperation(1);
        //当前锁类型
        int locktype = smartLock.getLocktype();
        //判断是否需要录入指纹
        //租住智能锁 , 自住智能锁, 政府智能锁,单位共享智能锁
        if (  locktype == SmartLock.locktype_rent ||
                locktype == SmartLock.locktype_home ||
                locktype == SmartLock.locktype_governmentsubsidy ||
                locktype == SmartLock.locktype_unit) {
            if (1 == bindingLockPerson.getUsefingerprint()) {
                //判断人员是否已录入指纹
                if (person.getPersonFingerPrintCertification() != null) {
                    if (person.getPersonFingerPrintCertification().getHasFingerPrint() == 0) {
                        bindingLockPerson.setFingerPrintRequired(1);
                    }
                }
            }
        }
        bindingLockPerson.setFingerNumber(2);
        // The bindingInfo parameter carries a serialized list, even though this request puts
        // exactly one entry in it.
        List<BindingLockPerson> bindingLockPersonList = new ArrayList<>();
        bindingLockPersonList.add(bindingLockPerson);
        params.put("bindingInfo", ObjectSerialize.serialize(bindingLockPersonList));
        // Logs only the parameter names, not their values.
        LogUtils.showLog("----" + params.keySet().toString());
        ApiManager.getInstance().getBaseApi().bindingLockToPerson(params).compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that unbindView can cancel the request.
                addDisposable(d);
            }

            @Override
            public void onNext(Object value) {
                // Loading closes before parsing, so a malformed reply is only logged and leaves
                // the screen with no message.
                mView.closeLoading();
                try {
                    JSONObject result = new JSONObject(String.valueOf(value));
                    // On success the raw obj string goes to the view unparsed; any other ret code
                    // is shown as an error message.
                    if (Message.ok == result.getInt("ret")) {
                        String obj = result.getString("obj");
                        mView.onResponse(obj);
                    } else {
                        mView.showErrorMsg(result.getInt("ret"));
                    }
                } catch (Exception e) {
                    LogUtils.v("", e.toString() + "  response:" + value);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or conversion failures close loading and show the cannot-connect toast
                // instead of a server error code.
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
    public void quickAdd() {
        final EditPersonData mEditPersonData;
        FamilyBean familyBean = mView.getFamilyBean();
        // Without a family bean it returns silently, leaving the loading state as the view left
        // it.
        if (familyBean == null) {
            return;
        }
        Person person = new Person();
        person.setAlias(familyBean.getName());
        // The new person carries only an alias taken from the family name, id -1 and an empty
        // name.
        person.setPersonId(-1L);
        person.setName("");
        mEditPersonData = new EditPersonData();
        mEditPersonData.setPersonInfo(person);
        User user = BaseApplication.getInstance().getCurrentUser();
        // A user whose primary person id is below 1, for example 0, cannot add members; a toast
        // shows and loading closes.
        if (user.getPrimarypersonid() < 1) {
            mView.showToastMsg(R.string.please_input_your_info);
            mView.closeLoading();
            return;
        }
        mEditPersonData.setUserInfo(user);
        //非主要成员
        mEditPersonData.setPrimary(0);
        // Sent as the multipart body built by getParts through a Retrofit callback rather than Rx,
        // so it is not registered with addDisposable.
        ApiManager.getInstance().getBaseApi().modifyPersonalInfo(getParts(mEditPersonData)).enqueue(new ApiManager.BaseRetrofitCallback<Object>() {

            @Override
            public void onSuccess(Call<Object> call, Response<Object> response) {
                // Returns when onDestroy has already cleared the view.
                if (mView == null) {
                    return;
                }
                mView.closeLoading();
                try {
                    JSONObject result = new JSONObject(String.valueOf(response.body()));
                    if (Message.ok == result.getInt("ret")) {
                        // Primary was set to 0 above, so a successful reply with a non-empty obj
                        // is parsed into EditPersonData and handed to responseAdd; an empty obj
                        // produces no callback at all.
                        if (mEditPersonData.getPrimary() == 0){
                            String str = result.getString("obj");
                            if (StringUtil.isNotEmpty(str)){
                                EditPersonData data = EditPersonData.parse(str);
                                mView.responseAdd(data);
                            }
                        }
                    } else {
                        mView.showErrorMsg(result.getInt("ret"));
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, and loading has already closed.
                    LogUtils.v("", e + "  response:" + response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.closeLoading();
                t.printStackTrace();
                mView.showToastMsg(R.string.cannotconnectserver);
                LogUtils.e("--->", "onError", t);
            }

            @Override
            public void onLoading(long total, long progress) {
                // Progress is passed to the base callback unchanged.
                super.onLoading(total, progress);
            }
        });

    }

    /**
     * Returns three form fields: the device id, the session id and the whole EditPersonData
     * serialized as JSON under editPerson; mView must still be bound when this runs.
     */
    @NonNull
    private List<MultipartBody.Part> getParts(EditPersonData mEditPersonData) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        MultipartBody.Part part_deviceid = MultipartBody.Part.createFormData("deviceid", mView.getDeviceID());
        MultipartBody.Part part_sessionid = MultipartBody.Part.createFormData("sessionId", GlobalParams.getSessionId());
        String editJson = ObjectSerialize.serialize(mEditPersonData);
        MultipartBody.Part part_operatorid = MultipartBody.Part.createFormData("editPerson", editJson);
        parts.add(part_deviceid);
        parts.add(part_sessionid);
        parts.add(part_operatorid);
        return parts;
    }
}
