/*
 * Sends the logout request for the settings screen and reports the result to its bound view.
 * bindView stores the view, and onRequestData reads the user and device ID from it. It then calls
 * the logout API, composed with RxSchedulerHelper.ioMain(), and maps the JSON ret code to
 * onResponse or showErrorMsg. unbindView calls dispose, and onDestroy drops the view.
 */
package com.ixrera.xiaoyu.ui.user.setting;

import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {

    private SettingContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (SettingContract.View) view;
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
        // Without a user no request is sent, so the spinner the activity started is stopped here.
        if (mView.getUser_2() == null) {
            mView.closeLoading();
            return;
        }

        HashMap params = new HashMap<>(CommonUtils.initialCapacity(4));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("operatorId", "" + mView.getUser_2().getUserId());
        params.put("phone", mView.getUser_2().getPhone());

        ApiManager.getInstance().getBaseApi().logout(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable with the base presenter ties this request to
                        // the dispose() that unbindView calls.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        mView.closeLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(value));
                            // A ret equal to Message.ok means success, and any other ret is passed
                            // to showErrorMsg. A body that is not JSON or lacks ret is only
                            // logged, and no message is shown.
                            if (Message.ok == (jsonObject.getInt("ret"))) {
                                mView.onResponse();
                            } else {
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e.toString() + "  response:" + value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        // Network or transport failures show the cannot-connect-server message.
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }
}
