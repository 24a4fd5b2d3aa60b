/*
 * Fetches the locks and people bound to the screen's home and hands the parsed result to the view.
 * Each onRequestData call builds device, session, home and operator parameters and subscribes
 * through ioMain. It registers the subscription with the base presenter so unbindView can dispose
 * it. A response whose "ret" equals Message.ok is parsed from "obj" and sent to responseData.
 * Other codes go to showErrorMsg, and network errors to a connection toast.
 */
package com.ixrera.xiaoyu.ui.lock_device.add_success;

import com.ralbedex.entity.SmartLockBindingInfo;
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

public class AddLockSuccessPresenter extends BasePresenter implements AddLockSuccessContract.Presenter {

    /**
     * Set by bindView and cleared by onDestroy; onRequestData returns early while it is null.
     */
    private AddLockSuccessContract.View mView;
    @Override
    public void bindView(ImpBaseView baseView) {
        this.mView = (AddLockSuccessContract.View) baseView;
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
    public void onRequestData(){
        if (mView == null) return;

        // Without a logged-in user, no request is made and the spinner is stopped, so the next
        // polling tick simply tries again.
        if(BaseApplication.getInstance().getCurrentUser() == null){
            mView.closeLoading();
            return;
        }

        Map<String,String> params = new HashMap<>(CommonUtils.initialCapacity(4));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("homeId",mView.getHomeId() + "");
        params.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId()+"");
        // the session id is left out of the log
        LogUtils.showLog("params homeId=" + params.get("homeId") + " operatorId=" + params.get("operatorId"));
        ApiManager.getInstance().getBaseApi().queryLocksAndPeople(params).
                compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object obj) {
                        // The spinner is stopped on every outcome: next, error and complete.
                        mView.closeLoading();
                        try {
                            // The response is read from its string form. A missing "ret" or an
                            // unparsable "obj" lands in the catch and is only logged, so the view
                            // gets no update for that tick.
                            JSONObject jsonObject = new JSONObject(String.valueOf(obj));
                            LogUtils.showLog(jsonObject.toString());
                            if (Message.ok == jsonObject.getInt("ret")) {
                                SmartLockBindingInfo smartLockBindingInfo = SmartLockBindingInfo.parse(jsonObject.getString("obj"));
                                mView.responseData(smartLockBindingInfo);
                            } else {
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        }catch (Exception e){
                            LogUtils.v("onRequestData",e.toString() + "  response:" + obj);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        LogUtils.e("Request--->","onError",e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }
}
