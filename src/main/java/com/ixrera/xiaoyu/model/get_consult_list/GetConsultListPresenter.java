/*
 * Loads the consult list for one user and order from the rent API and passes the entries to the
 * bound view. onRequestData shows loading, fills userid and orderid from the view, and subscribes
 * through the ioMain transformer, registering the subscription with addDisposable. A ret other
 * than Message.ok is reported through showErrorMsg, and in that case the list is not delivered.
 * bindView must be called first because mView is read immediately.
 */
package com.ixrera.xiaoyu.model.get_consult_list;

import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConsultListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class GetConsultListPresenter extends BasePresenter implements GetConsultListContract.Presenter {

    private GetConsultListContract.View mView;

    public void bindView(ImpBaseView view) {
        mView = (GetConsultListContract.View) view;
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

        mView.showLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(mView.getUserId_2()));
        map.put("orderid", mView.getOrderId());
        ApiManager.getInstance().getRentApi()
                .getConsultList(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<ConsultListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(ConsultListBean consultListBean) {
                        mView.closeLoading();
                        if (consultListBean.getRet() != Message.ok) {
                            mView.showErrorMsg(consultListBean.getRet());
                            return;
                        }

                        // Whatever getObj returns is passed on unchanged, so the view handles the
                        // list as the server sent it.
                        mView.onResponse(consultListBean.getObj());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only close loading and print the trace; unlike the balance
                        // presenter, this presenter shows no cannotconnectserver toast.
                        mView.closeLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });

    }
}
