/*
 * Sends five server requests for the unlock-status screen: query locks and people, sync lock info,
 * initialize a lock, remove a lock from a home, and remove a home. Each builds a string map of
 * device id, session id, operator id and home id, adding a serial number for the lock operations.
 * It sends the map through ApiManager with RxSchedulerHelper.ioMain() and registers the Disposable
 * so unbindView can dispose it. Replies are JSON with an integer ret. When ret equals Message.ok,
 * obj is parsed and passed to the matching View callback; otherwise ret goes to showErrorMsg.
 * bindView must come first, since every request method returns at once while no view is held.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockstatus;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UnlockStatusPresenter extends BasePresenter implements UnlockStatusContact.Presenter {


    /**
     * Set by bindView and cleared only in onDestroy. unbindView disposes pending requests but
     * keeps this reference.
     */
    private UnlockStatusContact.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // Throws ClassCastException if the given view does not implement UnlockStatusContact.View.
        mView = (UnlockStatusContact.View) view;
    }

    @Override
    public void unbindView() {
        // Calls BasePresenter's dispose, the counterpart of the addDisposable call each request
        // makes in onSubscribe.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {

        if (mView == null) {
            return;
        }

        // With no current user there is no operatorId to send, so loading is closed and nothing is
        // requested.
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            mView.closeLoading();
            return;
        }

        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(4));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        // Numeric ids become strings by concatenation with "", e.g. homeId 42 is sent as "42".
        map.put("homeId", mView.getHomeId() + "");
        map.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId() + "");

        ApiManager.getInstance().getBaseApi().queryLocksAndPeople(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object obj) {
                        // Loading is closed before parsing, so the spinner closes even when the
                        // reply turns out to be malformed.
                        mView.closeLoading();

                        try {
                            // A reply that is not valid JSON, or lacks ret or obj, throws here.
                            // The catch only logs it, so the view shows no error in that case.
                            final JSONObject jRoot = new JSONObject(String.valueOf(obj));
                            // Example: a ret equal to Message.ok parses obj into
                            // SmartLockBindingInfo for responseData; any other ret value is
                            // forwarded unchanged to showErrorMsg.
                            if (Message.ok == jRoot.getInt("ret")) {

                                SmartLockBindingInfo info =
                                        SmartLockBindingInfo.parse(jRoot.getString("obj"));
                                mView.responseData(info);

                            } else {
                                mView.showErrorMsg(jRoot.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("onRequestData", e.toString() + "  response:" + obj);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        // Transport failures arrive here instead of onNext, and the user sees the
                        // generic cannot-connect string.
                        mView.showIntMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        // closeLoading runs again after onNext already called it, so the view's
                        // closeLoading must tolerate repeated calls.
                        mView.closeLoading();
                    }
                });
    }

    @Override
    public void synchronizationLock() {

        if (mView == null) {
            return;
        }

        // The lock comes from the selected binding item. A missing item and an item without a lock
        // both end the call with only closeLoading.
        SmartLockBindingItemInfo itemInfo = mView.getSmartLockBindingItemInfo();
        SmartLock smartLock = null;
        if (itemInfo != null) {
            smartLock = itemInfo.getLock();
        }

        if (smartLock == null) {
            mView.closeLoading();
            return;
        }

        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(7));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        // Unlike onRequestData, there is no check for a null current user before reading its id.
        map.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        map.put("homeId", mView.getHomeId() + "");

        // The serial number tells the server which lock to sync within the given home.
        map.put("serialNumber", smartLock.getSerialnumber());

        ApiManager.getInstance().getBaseApi().syncLockInfo(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object obj) {
                        mView.closeLoading();
                        try {
                            final JSONObject jRoot = new JSONObject(String.valueOf(obj));
                            if (Message.ok == jRoot.getInt("ret")) {

                                SmartLockBindingInfo info =
                                        SmartLockBindingInfo.parse(jRoot.getString("obj"));
                                // The result goes to syncLockInfoResponseData rather than
                                // responseData, so the view can handle a sync separately from the
                                // initial query.
                                mView.syncLockInfoResponseData(info);

                            } else {
                                mView.showErrorMsg(jRoot.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e.toString() + "  response:" + obj);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        // Failures here go through showToastMsg, whereas onRequestData uses
                        // showIntMsg.
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }

    @Override
    public void initLock() {

        if (mView == null) {
            return;
        }

        // Same lock lookup as synchronizationLock. Only the endpoint (initLock) and the callback
        // (responseInitLock) differ.
        SmartLockBindingItemInfo itemInfo = mView.getSmartLockBindingItemInfo();
        SmartLock smartLock = null;
        if (itemInfo != null) {
            smartLock = itemInfo.getLock();
        }

        if (smartLock == null) {
            mView.closeLoading();
            return;
        }

        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(7));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        map.put("homeId", mView.getHomeId() + "");

        map.put("serialNumber", smartLock.getSerialnumber());

        ApiManager.getInstance().getBaseApi().initLock(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object obj) {
                        mView.closeLoading();

                        try {
                            final JSONObject jRoot = new JSONObject(String.valueOf(obj));
                            if (Message.ok == jRoot.getInt("ret")) {
                                SmartLockBindingInfo info =
                                        SmartLockBindingInfo.parse(jRoot.getString("obj"));
                                mView.responseInitLock(info);

                            } else {
                                mView.showErrorMsg(jRoot.getInt("ret"));
                            }
                        } catch (Exception e) {
                            // Parse failures here log only the exception, not the raw reply.
                            LogUtils.v("", e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void deleteLock() {

        if (mView == null) {
            return;
        }

        // Unlike the other requests, the home id and serial number come from the view's HomeLock,
        // not from getHomeId and the binding item.
        User user = BaseApplication.getInstance().getCurrentUser();
        HomeLock homeLock = mView.getHomeLock();

        // The requested capacity is itself passed through initialCapacity before sizing the map.
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity
                (CommonUtils.initialCapacity(5)));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", user.getUserId() + "");
        map.put("homeId", homeLock.getHomeId() + "");
        map.put("serialNumber", homeLock.getSerialNumber() + "");

        ApiManager.getInstance().getBaseApi().removeHomeLock(map)
                .compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object obj) {
                        mView.closeLoading();

                        try {
                            JSONObject jRoot = new JSONObject(String.valueOf(obj));

                            int ret = jRoot.getInt("ret");
                            if (Message.ok == ret) {
                                // On success obj holds a single Home rather than an array.
                                String strHomes = jRoot.getString("obj");
                                // Home parsing has its own catch, so a bad obj is logged here
                                // without reaching the outer handler. A null Home skips the
                                // callback.
                                try {
                                    Home home = Home.parse(strHomes);
                                    if (null != home) {
                                        // 响应给activity删除HomeLock
                                        mView.removeResponse(home);
                                    }
                                } catch (Exception e) {
                                    LogUtils.v("", e + "  response:" + obj);
                                }
                            } else {
                                mView.showErrorMsg(jRoot.getInt("ret"));
                            }

                        } catch (Exception e) {
                            LogUtils.v("", e + "  response:" + obj);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        LogUtils.e("UnlockStatusPresenterRequest--->", "onError", e);

                        // Loading is closed both before and after the message, so on failure
                        // closeLoading runs twice.
                        mView.showIntMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    // Empty here; onNext has already closed loading for this request.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteHouse() {

        if (mView == null) {
            return;
        }

        // Removing a whole home needs no lock data, only the home id taken from the view.
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(4));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        map.put("homeId", mView.getHomeId() + "");
        ApiManager.getInstance().getBaseApi().removeHome(map)
                .compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object obj) {
                        mView.closeLoading();

                        try {
                            JSONObject jRoot = new JSONObject(String.valueOf(obj));
                            int ret = jRoot.getInt("ret");
                            if (Message.ok == ret) {

                                // On success obj is parsed as an array of Home and passed whole to
                                // responseRemoveHouse.
                                Home[] homes = Home.parseArray(jRoot.getString("obj"));
                                mView.responseRemoveHouse(homes);

                            } else {

                                mView.showErrorMsg(jRoot.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("deleteHome", e.toString() + "  response:" + obj);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        // Transport failures log under this tag and show the cannot-connect string
                        // as a toast.
                        LogUtils.e("addHouseRequest--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        // As in the other requests, loading is closed again on completion after
                        // onNext.
                        mView.closeLoading();
                    }
                });
    }
}
