/*
 * Presenter for a smart lock's "more" screen that sends three server requests: initialise the
 * lock, remove the lock from a home, and remove a home. Each request builds a string map with the
 * device id, session id, current user id as operator and home id, then sends it through the base
 * API composed with RxSchedulerHelper.ioMain(). Each subscription is registered with
 * addDisposable, so unbindView cancels pending requests. Each reply is JSON whose "ret" is
 * compared with Message.ok; on a match the "obj" payload is parsed and handed to the view,
 * otherwise the ret code goes to showErrorMsg.
 */
package com.ixrera.xiaoyu.ui.lock_device.more;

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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LockMorePresenter extends BasePresenter implements LockMoreContract.Presenter {
    /**
     * Set by bindView and cleared by onDestroy; each request method returns early while it is
     * null, so bindView must run before any request.
     */
    private LockMoreContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (LockMoreContract.View) view;
    }

    @Override
    public void unbindView() {
        // Only cancels the subscriptions collected through addDisposable; the view reference stays
        // until onDestroy.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    /**
     * Left empty, so no request starts here; work begins only through initLock, deleteLock or
     * deleteHouse.
     */
    @Override
    public void onRequestData() {
    }

    @Override
    public void initLock() {
        if (mView == null) {
            return;
        }
        // The serial number comes from the lock inside the binding item info; if the item info or
        // its lock is missing, the loading indicator is closed and no request is sent.
        SmartLock lock = null;
        SmartLockBindingItemInfo itemInfo = mView.getSmartLockBindingItemInfo();
        if (itemInfo != null) {
            lock = itemInfo.getLock();
        }
        if (lock == null) {
            mView.closeLoading();
            return;
        }
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(7));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        // Concatenating with "" turns the numeric user id into the string value the map requires.
        map.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        map.put("homeId", mView.getHomeId() + "");
        map.put("serialNumber", lock.getSerialnumber());
        ApiManager.getInstance().getBaseApi().initLock(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the disposable is what lets unbindView cancel this request
                        // mid-flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // closeLoading is called in onNext and again in onComplete, so on success
                        // it runs twice; on failure it runs once, from onError.
                        mView.closeLoading();
                        try {
                            JSONObject response = new JSONObject(String.valueOf(o));
                            // A reply such as {"ret": ok, "obj": "..."} is parsed into
                            // SmartLockBindingInfo; any other ret number goes to showErrorMsg.
                            // Malformed JSON or a missing key is only logged, so the view gets no
                            // message in that case.
                            if (Message.ok == response.getInt("ret")) {
                                SmartLockBindingInfo bindingInfo = SmartLockBindingInfo.parse(response.getString("obj"));
                                mView.responseInitLock(bindingInfo);
                            } else {
                                mView.showErrorMsg(response.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e.toString());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
        User user = BaseApplication.getInstance().getCurrentUser();
        // Unlike initLock and deleteHouse, the home id and serial number come from the view's
        // HomeLock rather than from getHomeId and the binding item info.
        HomeLock homeLock = mView.getHomeLock();
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(CommonUtils.initialCapacity(5)));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", user.getUserId() + "");
        map.put("homeId", homeLock.getHomeId() + "");
        // String concatenation makes a null serial number arrive as the text "null" rather than
        // failing.
        map.put("serialNumber", homeLock.getSerialNumber() + "");
        ApiManager.getInstance().getBaseApi().removeHomeLock(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        mView.closeLoading();
                        try {
                            JSONObject response = new JSONObject(String.valueOf(o));
                            if (Message.ok == response.getInt("ret")) {

                                String strhome = response.getString("obj");
                                try {
                                    // A null result from Home.parse skips removeResponse silently.
                                    // This inner catch keeps a parse failure of "obj" apart from a
                                    // failure reading the outer reply, and both log the raw
                                    // response.
                                    Home home = Home.parse(strhome);
                                    if (home != null)
                                        mView.removeResponse(home);
                                } catch (Exception e) {
                                    LogUtils.v("", e + "  response:" + o);
                                }

                            } else {
                                mView.showErrorMsg(response.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e + "  response:" + o);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The loading indicator is closed both before and after the toast; the
                        // second call repeats the first.
                        mView.closeLoading();
                        LogUtils.e("PresenterRequest--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    // Nothing happens on completion here because onNext and onError already close
                    // the loading indicator.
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
        // Only four entries are sent; removing a whole home needs no serial number.
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(4));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        map.put("homeId", mView.getHomeId() + "");
        ApiManager.getInstance().getBaseApi().removeHome(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        mView.closeLoading();
                        try {
                            JSONObject response = new JSONObject(String.valueOf(o));
                            if (Message.ok == response.getInt("ret")) {
                                // On success "obj" is parsed as an array of homes and passed as a
                                // whole to responseRemoveHouse, so the view receives the server's
                                // home list rather than the removed home.
                                Home[] allHomes = Home.parseArray(response.getString("obj"));
                                mView.responseRemoveHouse(allHomes);
                            } else {
                                mView.showErrorMsg(response.getInt("ret"));
                            }
                        } catch (Exception e) {
                            // The log line includes the raw response so a failed parse can be
                            // matched to what the server returned.
                            LogUtils.v("deleteHome", e.toString() + "  response:" + o);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.closeLoading();
                        LogUtils.e("addHouseRequest--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }
}
