/*
 * Fetches a lock's warning events and asks the server to stop a warning, then reports each outcome
 * to the bound view. Both requests build a parameter map from the view, the current user and the
 * session, subscribe through RxSchedulerHelper.ioMain(), and register the subscription with
 * addDisposable. Responses go through the same steps: close the loading indicator, parse the JSON,
 * call the success callback when "ret" equals Message.ok, and otherwise pass the code to
 * showErrorMsg. bindView must run before either request, because mView is dereferenced without a
 * null check; unbindView releases the subscriptions and onDestroy drops the view.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo;

import com.ralbedex.entity.User;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.LockWarningEvent;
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 锁的报警信息
 */
public class LockWarningInfoPresenter extends BasePresenter implements LockWarningInfoContract.Presenter {

    /**
     * Set by bindView and cleared by onDestroy; every callback below reads it directly.
     */
    private LockWarningInfoContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast throws ClassCastException if the view does not implement
        // LockWarningInfoContract.View.
        this.mView = (LockWarningInfoContract.View) view;
    }

    @Override
    public void unbindView() {
        // Hands off to BasePresenter.dispose(), the counterpart of the addDisposable calls made in
        // each onSubscribe below.
        dispose();
    }

    @Override
    public void onDestroy() {
        // Clears only the view reference; subscriptions are released separately by unbindView.
        mView = null;
    }

    @Override
    public void onRequestData() {
        final User user = BaseApplication.getInstance().getCurrentUser();
        final HomeLock homeInfo = mView.getHomeInfo();
        // The "" + prefix on each value turns a null into the text "null" instead of storing a
        // null value, e.g. a missing session id is sent as "null".
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(5));
        params.put("deviceid", "" + mView.getDeviceID());
        params.put("sessionId", "" + GlobalParams.getSessionId());
        // Throws NullPointerException if BaseApplication has no current user.
        params.put("operatorId", "" + user.getUserId());//账号id
        params.put("homeId", "" + homeInfo.getHomeId());
        params.put("lockId", "" + homeInfo.getLockId());

        ApiManager.getInstance().getBaseApi()
                .queryLocksWarning(params)
                .compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object response) {
                        // Loading is closed before parsing, so the indicator clears even when the
                        // body turns out to be malformed.
                        mView.closeLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response));
                            // getInt throws JSONException when "ret" is absent; the outer catch
                            // only logs it, so the view then gets no message at all.
                            if (Message.ok == jsonObject.getInt("ret")) {
                                String content = null;
                                // When "obj" is missing, content stays null and is passed to
                                // LockWarningEvent.parseList as is; any exception from parsing or
                                // from the view callback is logged by the inner catch.
                                if (jsonObject.has("obj")) {
                                    content = jsonObject.getString("obj");
                                }
                                try {
                                    List<LockWarningEvent> list = LockWarningEvent.parseList(content);
                                    mView.onResponse(list);
                                } catch (Exception e) {
                                    LogUtils.v("LockWarningInfoPresenter", e + "  response:" + response);
                                }
                            } else {
                                // Any "ret" other than Message.ok is handed to the view as an
                                // error code.
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("LockWarningInfoPresenter", e + "  response:" + response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("LockWarningInfoPresenterRequest--->", "onError", e);
                        // Transport failures show the generic cannot-connect string, whatever the
                        // cause.
                        mView.showIntMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        // closeLoading also runs here after onNext, so the view's closeLoading is
                        // called twice on a successful stream.
                        mView.closeLoading();
                    }
                });
    }

    @Override
    public void stopLockWarn() {
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(7));
        // Unlike onRequestData, deviceid and sessionId are put without the "" + prefix, so a null
        // from either is stored as a null value.
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("homeId", "" + mView.getHomeInfo().getHomeId());
        params.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        params.put("serialNumber", mView.getHomeInfo().getSerialNumber());
        // The warning type sent here is read from the view again on success, so
        // onStopLockWarnResponse gets whatever getWarningType returns at that later moment.
        params.put("type", "" + mView.getWarningType());

        // Only the key names are logged, not the values.
        LogUtils.showLog("------" + params.keySet().toString());

        ApiManager.getInstance().getBaseApi()
                .stopLockWarn(params)
                .compose(RxSchedulerHelper.<Object>ioMain())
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
                            if (Message.ok == jsonObject.getInt("ret")) {
                                String content = null;
                                if (jsonObject.has("obj")) {
                                    content = jsonObject.getString("obj");
                                }
                                try {
                                    // Exceptions thrown by the view's success callback are caught
                                    // and logged here, so they do not reach the outer catch.
                                    mView.onStopLockWarnResponse(mView.getWarningType());
                                } catch (Exception e) {
                                    LogUtils.v("LockWarningInfoPresenter", e + "  response:" + response);
                                }
                            } else {
                                // Non-ok codes go to the view unchanged, just as in onRequestData.
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("LockWarningInfoPresenter", e + "  response:" + response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("LockWarningInfo--->", "onError", e);
                        // The message is shown before loading is closed.
                        mView.showIntMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }
}
