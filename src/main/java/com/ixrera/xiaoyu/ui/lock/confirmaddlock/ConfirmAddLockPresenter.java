/*
 * Sends three home-related requests for the confirm-add-lock screen: saving edited home info,
 * attaching a lock by serial number to a home, and removing a home. Each method reads its inputs
 * from the bound view, builds a string form map with device id, session id and the current user's
 * id, calls the base API and reports the parsed reply back to the view. Replies are JSON whose
 * "ret" is compared with Message.ok and whose "obj" holds the payload. Every subscription is
 * handed to addDisposable, and bindView must run before any request because each method
 * dereferences mView.
 */
package com.ixrera.xiaoyu.ui.lock.confirmaddlock;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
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

public class ConfirmAddLockPresenter extends BasePresenter implements ConfirmAddLockContract.Presenter {

    /**
     * Set by bindView and cleared by onDestroy; every request reads its inputs from it and reports
     * its outcome to it.
     */
    private ConfirmAddLockContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (ConfirmAddLockContract.View) view;
    }

    @Override
    public void unbindView() {
        // Goes through the base class's dispose, which holds the subscriptions each request added
        // in onSubscribe.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        // Without a home there is nothing to save, so the spinner is stopped, an invalid-parameter
        // code is shown and no request is sent.
        if (mView.getHome() == null) {
            mView.closeLoading();
            mView.showErrorMsg(Message.invalid_parameter);
            return;
        }

        // Four entries are put below, so the capacity helper is asked for room for four.
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(4));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        //家的信息
        map.put("editHome", ObjectSerialize.serialize(mView.getHome()));
        // Concatenating with an empty string turns the numeric user id into a String, as every map
        // value must be one.
        map.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());

        ApiManager.getInstance().getBaseApi().editHomeInfo(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets unbindView cancel this call.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // A malformed reply or missing "ret"/"obj" key is only printed; the
                        // loading indicator is closed up front so every reply ends it.
                        mView.closeLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(o));
                            // A ret equal to Message.ok means obj holds the saved home as a
                            // string, which Home.parse turns back into an object; any other ret is
                            // shown as an error code.
                            if (Message.ok == jsonObject.getInt("ret")) {
                                mView.responseData(Home.parse(jsonObject.getString("obj")));
                            } else {
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //关闭进度条
                        LogUtils.e("addHouseRequest--->", "onError", e);
                        // A transport failure shows a generic cannot-connect toast rather than a
                        // server code.
                        mView.showToastMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void requestAddLock() {
        Home homeInfo = mView.getHome();
        // Both a home and a non-empty serial number are required; for example a null serial stops
        // here with invalid_parameter before any request is built.
        if (homeInfo == null || StringUtil.isNullOrEmpty(mView.getSerialNumber())) {
            mView.showErrorMsg(Message.invalid_parameter);
            mView.closeLoading();
            return;
        }

        // Up to eight entries are put: deviceid, sessionId, operatorId, homeId, an optional alias,
        // hometype, lockName and serialNumber.
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(8));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        map.put("homeId", "" + homeInfo.getId());

        // The alias is sent only when non-empty, so otherwise the map has no alias key at all.
        if (StringUtil.isNotEmpty(homeInfo.getAlias())) {
            map.put("alias", homeInfo.getAlias());
        }

        map.put("hometype", "2");

        // lockName is always present; a null or empty note becomes an empty string rather than
        // being left out.
        if (StringUtil.isNotEmpty(mView.getLockNote())) {
            map.put("lockName", mView.getLockNote());
        } else {
            map.put("lockName", "");
        }
        map.put("serialNumber", mView.getSerialNumber());

        ApiManager.getInstance().getBaseApi().addHomeLock(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.closeLoading();
                        try {
                            JSONObject mainObject = new JSONObject(String.valueOf(o));
                            // On success obj carries a home, which is parsed and handed to
                            // responseAddLock; a null obj skips the callback.
                            if (Message.ok == mainObject.getInt("ret")) {
                                String data = mainObject.getString("obj");
                                if (data != null) {
                                    Home Home = com.ralbedex.sharedata.Home.parse(data);
                                    mView.responseAddLock(Home);
                                }
                            } else {
                                mView.closeLoading();
                                // The failure code goes both to responseAddLockFail and, as an
                                // on-screen message, to showErrorMsg.
                                mView.responseAddLockFail(mainObject.getInt("ret"));
                                mView.showErrorMsg(mainObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        // responseAddLockError lets the view react to a network failure separately
                        // from a server-side failure code.
                        mView.responseAddLockError();
                        LogUtils.e("addHouseRequest--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }

    @Override
    public void requestDeleteHome() {
        // Deleting needs the home's id, so a missing home ends here with invalid_parameter.
        if (mView.getHome() == null) {
            mView.showErrorMsg(Message.invalid_parameter);
            mView.closeLoading();
            return;
        }
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(4));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        map.put("homeId", "" + mView.getHome().getId());

        ApiManager.getInstance().getBaseApi().removeHome(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.closeLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(o));
                            if (Message.ok == jsonObject.getInt("ret")) {
                                // A successful removal returns a home array in obj, which is
                                // passed on to responseRemoveHome.
                                Home[] homes = com.ralbedex.sharedata.Home.parseArray(jsonObject.getString("obj"));
                                //删除家状态更新
                                mView.responseRemoveHome(homes);

                            } else {
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            // Parse errors are logged together with the raw response, so the log
                            // shows what the server actually sent.
                            LogUtils.v("deleteHome", e.toString() + "  response:" + o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
