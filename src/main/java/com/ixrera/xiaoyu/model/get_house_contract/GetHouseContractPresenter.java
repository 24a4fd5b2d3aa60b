/*
 * Fetches the contract for one house from the rent API and passes the whole bean to the bound
 * view. onRequestData builds userid, houseid and number, then subscribes through the ioMain
 * transformer, registering the subscription with addDisposable for the base class's dispose. No
 * loading hooks are called and the ret code is not checked, so the view receives the bean exactly
 * as returned.
 */
package com.ixrera.xiaoyu.model.get_house_contract;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class GetHouseContractPresenter extends BasePresenter implements GetHouseContractContract.Presenter {

    /**
     * This field is package-private, unlike the other presenters' private view fields; bindView
     * sets it and onDestroy clears it.
     */
    GetHouseContractContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (GetHouseContractContract.View) view;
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
        map.put("userid", String.valueOf(mView.getUserId_2()));
        map.put("houseid", mView.getHouseId());
        map.put("number", "1");
        ApiManager.getInstance().getRentApi()
                .getOrderContract(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<HouseContractBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(HouseContractBean houseContractBean){

                        // A null bean is dropped, so onResponse never receives null.
                        if (houseContractBean == null)
                            return;

                        mView.onResponse(houseContractBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
