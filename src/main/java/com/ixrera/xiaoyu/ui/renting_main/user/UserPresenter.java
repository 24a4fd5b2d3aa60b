/*
 * Requests the current user's balance for the user screen. onRequestData builds a map holding the
 * view's user id and calls the rent API with RxSchedulerHelper.ioMain scheduling. It registers the
 * subscription so unbindView can dispose of it. A "ret" code other than ok goes to the view's
 * showErrorMsg, and any other response is only logged.
 */
package com.ixrera.xiaoyu.ui.renting_main.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class UserPresenter extends BasePresenter implements UserContract.Presenter {
    /**
     * Set by bindView and cleared by onDestroy. onRequestData needs it bound, since it reads the
     * user id and reports errors through it.
     */
    private UserContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (UserContract.View) view;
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
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mView.getUserId());
        ApiManager.getInstance().getRentApi().getBalance(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped response is serialized and parsed again as JSON so its "ret"
                        // field can be read.
                        JSONObject obj = JSON.parseObject(ObjectSerialize.serialize(o));
                        if (obj.getIntValue("ret") != Message.ok) {
                            mView.showErrorMsg(obj.getIntValue("ret"));
                            return;
                        }
                        LogUtils.showLog(obj.toJSONString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures are only printed, and the view is not told
                        // about them.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
