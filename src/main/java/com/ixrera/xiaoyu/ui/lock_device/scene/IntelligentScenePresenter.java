/*
 * Sends the three server requests of the lock-adding flow: create a home, add the lock to it, and
 * delete the home after a failed add. Each request builds a string map from the view's device id,
 * the global session id and the current user id. It subscribes through RxSchedulerHelper.ioMain
 * and registers its Disposable with addDisposable, so unbindView's dispose call covers it. Every
 * response is read as JSON, where "ret" equals Message.ok on success and the payload is in "obj".
 * Results go back through view callbacks, which start the next step.
 */
package com.ixrera.xiaoyu.ui.lock_device.scene;

import com.ralbedex.entity.User;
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

public class IntelligentScenePresenter extends BasePresenter
        implements IntelligentSceneContract.Presenter {

    /**
     * Set by bindView and cleared by onDestroy. Every request and callback calls the activity
     * through it.
     */
    private IntelligentSceneContract.View mView;

    @Override
    public void unbindView() {
        // Only the subscriptions are disposed here; the view reference remains until onDestroy.
        dispose();
    }

    @Override
    public void bindView(ImpBaseView view) {
        // The cast requires the bound view to implement IntelligentSceneContract.View; any other
        // ImpBaseView throws ClassCastException.
        mView = (IntelligentSceneContract.View) view;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        Home mHome = new Home();
        // Without a current user, the spinner is closed and a login_exception toast is shown,
        // which the activity turns into a redirect to login. No request is sent.
        if (BaseApplication.getInstance().getCurrentUser() != null) {
            User user = BaseApplication.getInstance().getCurrentUser();
            mHome.setId(-1L);//新的 id
            mHome.setUserId(user.getUserId());
            mHome.setAlias(mView.getHomeName());//场景 家 公司
            mHome.setProvinceId(-1);
            mHome.setBuildingUnitId(-1);
            mHome.setCommunityId(-1);
            mHome.setAddress("");
        } else {
            mView.closeLoading();
            mView.showToastMsg(R.string.login_exception);
            return;
        }

        // The home is serialized into the editHome field. Its alias is the label text the activity
        // chose in submit.
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(4));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("editHome", ObjectSerialize.serialize(mHome));
        map.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());

        LogUtils.showLog(map.keySet().toString());
        ApiManager.getInstance().getBaseApi().editHomeInfo(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The spinner is closed before parsing, so a malformed response that
                        // throws below still stops the spinner and re-enables the button. The
                        // exception is only printed.
                        mView.closeLoading();
                        try {
                            JSONObject json = new JSONObject(String.valueOf(o));
                            // On success, the "obj" string is parsed into a Home and passed to
                            // responseData, which starts the add-lock step. Any other ret code
                            // goes to showErrorMsg, and the chain stops.
                            if (Message.ok == json.getInt("ret")) {
                                String home = json.getString("obj");
                                mView.responseData(Home.parse(home));
                            } else {
                                mView.showErrorMsg(json.getInt("ret"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("addHouseRequest--->", "onError", e);
                        // A transport failure ends the flow with a connection toast. Unlike the
                        // add-lock step, no delete follows.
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
        // An empty scene label stops the request with a toast before any map is built.
        if (StringUtil.isNullOrEmpty(mView.getHomeName())){
            mView.closeLoading();
            mView.showToastMsg(R.string.intelligent_scene_cannot_be_null);
            return;
        }
        //获取家 实体类
        Home home = mView.getHome();
        // Without a stored home there is no id to attach the lock to, so the flow stops with an
        // invalid_parameter error.
        if (home == null) {
            mView.showErrorMsg(Message.invalid_parameter);
            mView.closeLoading();
            return;
        }

        //添加门锁
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(8));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId",BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        // homeId comes from the home returned by the create step. alias is sent only when that
        // home has a non-empty one.
        map.put("homeId", home.getId() + "");
        if (StringUtil.isNotEmpty(home.getAlias())) {
            map.put("alias", home.getAlias());
        }
        // hometype is always sent as the string "2", and lockName reuses the scene label.
        map.put("hometype", 2 + "");
        if (StringUtil.isNotEmpty(mView.getHomeName())) {
            map.put("lockName", mView.getHomeName());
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
                        // closeLoading runs before the failure callback because
                        // responseAddLockFail turns the spinner back on for the delete step.
                        // Reversing the order would hide that spinner.
                        mView.closeLoading();
                        try {
                            JSONObject json = new JSONObject(String.valueOf(o));
                            if (Message.ok == json.getInt("ret")) {
                                String home = json.getString("obj");
                                // If Home.parse yields null, responseAddLock opens the failure
                                // screen with code 100.
                                if (home != null){
                                    Home h = Home.parse(home);
                                    mView.responseAddLock(h);
                                }
                            } else {
                                mView.closeLoading();
                                // A rejected add passes the server code to the view, which deletes
                                // the new home and later shows that code on the failure screen.
                                // showErrorMsg also shows the same code at once.
                                mView.responseAddLockFail(json.getInt("ret"));
                                mView.showErrorMsg(json.getInt("ret"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        // A transport error also triggers the delete of the new home, and the view
                        // substitutes code 19.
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
        // The delete needs the id of the home created earlier. Without that home, the view gets
        // invalid_parameter and nothing is sent.
        if (mView.getHome() == null) {
            mView.showErrorMsg(Message.invalid_parameter);
            mView.closeLoading();
            return;
        }
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(4));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        map.put("homeId", mView.getHome().getId() + "");


        LogUtils.showLog(map.keySet().toString());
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
                            JSONObject json = new JSONObject(String.valueOf(o));
                            if (Message.ok == json.getInt("ret")) {
                                String home = json.getString("obj");
                                // Only a successful delete leads to responseRemoveHome and so to
                                // the failure screen. A rejected delete shows its error code, and
                                // the user stays on this screen.
                                mView.responseRemoveHome(Home.parseArray(home));
                            } else {
                                mView.showErrorMsg(json.getInt("ret"));
                            }
                        } catch (Exception e) {
                            // Parse failures here are logged together with the raw response,
                            // rather than printed as a stack trace.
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
