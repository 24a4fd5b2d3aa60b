/*
 * Sends one binding-change request for a single lock person to the server and passes the result to
 * the bound view. bindView stores the view. onRequestData reads the lock and the person from that
 * view and builds a string map of request parameters. The person is serialized into that map as a
 * one-element binding list before the request is subscribed to. Each subscription is registered
 * through addDisposable, so unbindView can cancel a pending request with dispose. onDestroy is the
 * only place the view reference is cleared.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockpeople;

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

/**
 * 说明：门锁人员详情
 */
public class UnlockPeopleItemPresenter extends BasePresenter implements UnlockPeopleItemContract.Presenter {
    /**
     * Set through a cast in bindView, so the view passed there must implement
     * UnlockPeopleItemContract.View or a ClassCastException is thrown.
     */
    private UnlockPeopleItemContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (UnlockPeopleItemContract.View) view;
    }

    @Override
    public void unbindView() {
        // Cancels the request registered in onSubscribe so its callbacks stop arriving; the view
        // reference itself stays until onDestroy.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        // With no bound view the request is skipped entirely, and no loading indicator is closed.
        if (mView == null) {
            return;
        }

        // Both the lock and the person are needed to fill the parameters; without either, the
        // loading indicator is closed so it does not stay on screen.
        if (mView.getHomeLock() == null || mView.getBindingLockPerson() == null) {
            mView.closeLoading();
            return;
        }

        User user = BaseApplication.getInstance().getCurrentUser();
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(10));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        // Numeric ids are turned into strings by concatenating an empty string, because the map
        // holds only strings.
        map.put("operatorId", user.getUserId() + "");
        map.put("serialNumber", mView.getHomeLock().getSerialNumber());
        map.put("homeId", mView.getHomeLock().getHomeId() + "");

        BindingLockPerson bindingLockPerson = mView.getBindingLockPerson();
        // The person's operation field is set to 0 just before it is serialized, so that value is
        // what the server receives in bindingInfo.
        bindingLockPerson.setOperation(0);
        List<BindingLockPerson> oList = new ArrayList<>();
        oList.add(bindingLockPerson);
        map.put("bindingInfo", ObjectSerialize.serialize(oList));

        LogUtils.showLog("----" + map.keySet().toString());
        ApiManager.getInstance().getBaseApi().bindingLockToPerson(map).compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.closeLoading();
                        try {
                            JSONObject json = new JSONObject(String.valueOf(data));
                            // A ret equal to Message.ok passes the obj string to
                            // responseDeleteUnlockPerson, and any other code goes to showErrorMsg.
                            // A body that is not valid JSON, or that lacks ret or obj, is only
                            // logged, and the loading indicator has already been closed.
                            if (Message.ok == json.getInt("ret")) {
                                String object = json.getString("obj");
                                mView.responseDeleteUnlockPerson(object);
                            } else {
                                mView.showErrorMsg(json.getInt("ret"));
                            }

                        } catch (Exception e) {
                            LogUtils.v("", e.toString() + "  response:" + data);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A transport or stream failure closes the loading indicator and shows the
                        // cannot-connect message instead of a server code.
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        // closeLoading can run twice for one request, once in onNext and again
                        // here.
                        mView.closeLoading();
                    }
                });

    }
}
