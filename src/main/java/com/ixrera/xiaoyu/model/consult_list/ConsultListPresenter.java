/*
 * Loads the list of consultations for a user and message type and hands it to the bound view.
 * onRequestData reads both values from the view, calls the rent API with IO-to-main-thread
 * scheduling and registers the subscription so that unbindView can cancel it. No loading indicator
 * is opened in this class, yet closeLoading runs on both success and failure.
 */
package com.ixrera.xiaoyu.model.consult_list;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.message.ConsultListBean;
import com.ixrera.xiaoyu.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ConsultListPresenter extends BasePresenter implements ConsultListContract.Presenter {

    private ConsultListContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (ConsultListContract.View) view;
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
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(2));
        // Concatenating with "" turns the numbers into strings; for example msg type 2 becomes
        // "2".
        params.put("userid", "" + mView.getUserId_2());
        params.put("msg_type", "" + mView.getMsgType());
        ApiManager.getInstance().getRentApi()
                .consultList(params)
                .compose(RxSchedulerHelper.<ConsultListBean>ioMain())
                .subscribe(new Observer<ConsultListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ConsultListBean value) {
                        mView.closeLoading();
                        // Unlike the audit record and basic data presenters, this passes the value
                        // on without a null check.
                        mView.onResponseConsultList(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.closeLoading();
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
