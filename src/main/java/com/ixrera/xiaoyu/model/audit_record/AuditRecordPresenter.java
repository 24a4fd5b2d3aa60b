/*
 * Fetches the audit record for one house and hands it to a bound view. bindView must run before
 * onRequestData, which reads the user id from the application and the house id from the view. It
 * then calls the rent API on an IO thread and delivers the result on the main thread. The
 * subscription is passed to addDisposable, and unbindView calls dispose. onDestroy only clears
 * mView, and the callbacks use mView without a null check, so unbindView has to run before
 * onDestroy.
 */
package com.ixrera.xiaoyu.model.audit_record;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.AuditRecordBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AuditRecordPresenter extends BasePresenter implements AuditRecordContract.Presenter {

    private AuditRecordContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast throws ClassCastException if the view does not implement
        // AuditRecordContract.View.
        mView = (AuditRecordContract.View) view;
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
        // Numbers are sent as strings; for example house id 42 becomes "42".
        map.put("userid",BaseApplication.getInstance().getCurrentUser().getUserId()+"");
        map.put("houseid",mView.getHouseIntId()+"");

        ApiManager.getInstance().getRentApi().auditRecord(map)
                .compose(RxSchedulerHelper.<AuditRecordBean>ioMain())
                .subscribe(new Observer<AuditRecordBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AuditRecordBean value) {
                        // Loading is closed on both outcomes, before the result is checked.
                        mView.closeLoading();
                        if (value != null) {
                            mView.onResponseAuditRecord(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
