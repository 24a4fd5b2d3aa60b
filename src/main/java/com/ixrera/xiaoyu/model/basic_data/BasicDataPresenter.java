/*
 * Requests basic data for the city named by the bound view and passes the result back to it.
 * onRequestData builds the two request parameters and calls the rent API with IO-to-main-thread
 * scheduling. It registers the subscription so that unbindView's dispose can cancel it. onDestroy
 * only clears mView, so unbindView has to run before it while a request may still be pending.
 */
package com.ixrera.xiaoyu.model.basic_data;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.BasicDataBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BasicDataPresenter extends BasePresenter implements BasicDataContract.Presenter {

    private BasicDataContract.View mView;


    @Override
    public void bindView(ImpBaseView view) {
        mView = (BasicDataContract.View) view;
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

        Map<String,String> map = new HashMap<>(CommonUtils.initialCapacity(2));
        map.put("userid","1");
        // getCityName is read when the request is built, so the view must be bound and have its
        // city ready before onRequestData is called.
        map.put("city_name",mView.getCityName());

        ApiManager.getInstance().getRentApi().basicData(map)
                .compose(RxSchedulerHelper.<BasicDataBean>ioMain())
                .subscribe(new Observer<BasicDataBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BasicDataBean value) {
                        mView.closeLoading();
                        if (value != null) {
                            mView.onResponse(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure closes the loading indicator, logs the throwable and shows the
                        // cannot-connect-server toast; nothing reaches onResponse.
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
