/*
 * Fetches the house list tied to the current user's id for the bound view. onRequestData builds a
 * one-entry parameter map, logs it, and calls the rent API's houseListMaster. A non-null
 * HouseListMasterBean is handed to onResponseHouseListMaster after loading closes, while errors
 * close loading and show a toast. unbindView calls the base dispose() and onDestroy clears the
 * view.
 */
package com.ixrera.xiaoyu.model.house_list_master;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseListMasterBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的房东房源
 */
public class HouseListMasterPresenter extends BasePresenter implements HouseListMasterContract.Presenter{
    /**
     * Set by bindView and nulled by onDestroy; the onNext and onError callbacks call it without a
     * null check.
     */
    private HouseListMasterContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (HouseListMasterContract.View) view;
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
        //设置访问服务器参数
        Map map = new HashMap<>(CommonUtils.initialCapacity(1));
        // The user id is the only parameter; "" + turns the number into text, so 15 is sent as
        // "15".
        map.put("userid","" + BaseApplication.getInstance().getCurrentUser().getUserId());
        // Prints the parameter map's text form before the request goes out.
        LogUtils.showLog(map.toString());

        ApiManager.getInstance().getRentApi().houseListMaster(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<HouseListMasterBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Adds the subscription to BasePresenter, the same object whose dispose()
                        // unbindView calls.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(HouseListMasterBean houseListMasterBean) {
                        // Loading is closed before the null test, so an empty reply ends loading
                        // but delivers no list.
                        mView.closeLoading();
                        if (houseListMasterBean != null){
                            mView.onResponseHouseListMaster(houseListMasterBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable){
                        mView.closeLoading();
                        LogUtils.e("Request--->","onError",throwable);
                        // Any error here is logged and shown with the single cannot-connect-server
                        // string.
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
