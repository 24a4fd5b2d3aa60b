/*
 * Sends the fingerprint-reset request for the Person held by the bound view. onRequestData fills a
 * seven-entry form map from the view, the session and the current user. It then calls
 * resetFingerPrint through RxSchedulerHelper.ioMain() and reports back only through closeLoading
 * and showToastMsg. bindView must run before onRequestData, and the activity calls unbindView
 * before onDestroy.
 */
package com.ixrera.xiaoyu.ui.unlock.reset;

import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UnlockPeopleResetPresenter extends BasePresenter implements UnlockPeopleResetContract.Presenter {

    private UnlockPeopleResetContract.View mView;

    @Override
    public void bindView(ImpBaseView mvpView) {
        mView = (UnlockPeopleResetContract.View) mvpView;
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
        // Without a Person no request is sent, and the spinner is stopped first because the view's
        // toast leaves it running.
        if (mView.getPerson() == null) {
            mView.closeLoading();
            mView.showToastMsg(Message.invalid_parameter);
            return;
        }
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(7));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        // Ids are turned into text by concatenation with "", so any null object returned by these
        // getters would be sent as the text "null".
        map.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        map.put("personId", "" + mView.getPerson().getPersonid());

        map.put("personcardtype", "" + mView.getPerson().getPersonCardType());
        map.put("personCardIDNo", "" + mView.getPerson().getPersonCardIDNo());
        map.put("personcardexpiration", CommonUtils.getFutureDate(1));
        ApiManager.getInstance().getBaseApi()
                .resetFingerPrint(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered here so that unbindView's dispose() can
                        // reach it. This matters because the callbacks below use mView without a
                        // null check, and onDestroy sets mView to null.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object data) {
                        //重置成功
                        mView.closeLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        e.printStackTrace();
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
