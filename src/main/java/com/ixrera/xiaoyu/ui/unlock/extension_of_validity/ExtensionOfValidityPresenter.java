/*
 * Sends the chosen validity period for one person on one lock to the server and reports the result
 * to the bound view. onRequestData takes the device id, session, current user, lock and person,
 * writes the new start and expire into the person, and posts the request. The RxJava observer
 * closes the loading state, then either passes the returned binding info back or shows the error
 * code.
 */
package com.ixrera.xiaoyu.ui.unlock.extension_of_validity;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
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

public class ExtensionOfValidityPresenter extends BasePresenter implements ExtensionOfValidityContact.Presenter {

    private ExtensionOfValidityContact.View mView;

    @Override
    public void bindView(ImpBaseView baseView) {
        // Throws ClassCastException when bound to a view that does not implement this contract.
        mView = (ExtensionOfValidityContact.View) baseView;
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
        User user = BaseApplication.getInstance().getCurrentUser();

        Map params = new HashMap<>(CommonUtils.initialCapacity(11));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("operatorId", user.getUserId() + "");
        params.put("serialNumber", mView.getHomeLock().getSerialNumber());
        params.put("homeId", mView.getHomeLock().getHomeId() + "");
        BindingLockPerson bindingLockPerson = mView.getBindingLockPerson();
        // Changes the person object the activity holds, since the getter returns that same field,
        // so its start and expire change even if the request later fails.
        bindingLockPerson.setStart(mView.getStartTime());
        bindingLockPerson.setExpire(mView.getEndTime());
        // Seven keys are sent: phone is always empty, and bindingInfo is the person serialized as
        // a one-element list.
        params.put("phone", "");
        List<BindingLockPerson> bindingLockPersonList = new ArrayList<>();
        bindingLockPersonList.add(bindingLockPerson);
        params.put("bindingInfo", ObjectSerialize.serialize(bindingLockPersonList));

        LogUtils.showLog("----" + params.keySet().toString());

        // Runs on the scheduler pair from RxSchedulerHelper.ioMain, and the disposable is
        // registered so unbindView can dispose it.
        ApiManager.getInstance().getBaseApi().bindingLockToPerson(params).compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(Object value) {
                mView.closeLoading();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(value));
                    // Only a ret equal to Message.ok counts as success. Any other ret is passed on
                    // as an error code, and a reply that isn't such JSON is only logged, leaving
                    // the screen open.
                    if (Message.ok == jsonObject.getInt("ret")) {
                        String bindingInfo = jsonObject.getString("obj");
                        mView.onResponse(bindingInfo);
                    } else {
                        mView.showErrorMsg(jsonObject.getInt("ret"));
                    }
                } catch (Exception e) {
                    LogUtils.v("", e.toString() + "  response:" + value);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or transport failures end here with a generic cannot-connect toast.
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
}
