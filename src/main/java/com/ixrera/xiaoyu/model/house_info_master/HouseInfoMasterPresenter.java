/*
 * Loads one landlord house's details for the bound view. onRequestData sends the current user's id
 * and the view's string house id to the rent API's houseInfoMaster call. The reply flows back
 * through onResponseHouseInfo, and every outcome first closes the view's loading state. unbindView
 * hands teardown to the base dispose(), while onDestroy only drops the view reference.
 */
package com.ixrera.xiaoyu.model.house_info_master;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoMasterBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 房东房源详情
 */
public class HouseInfoMasterPresenter extends BasePresenter implements HouseInfoMasterContract.Presenter{
    /**
     * Assigned in bindView and cleared in onDestroy; onRequestData and the onNext and onError
     * callbacks use it unchecked, so the view must be bound before requesting.
     */
    private HouseInfoMasterContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (HouseInfoMasterContract.View) view;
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
        Map map = new HashMap<>(CommonUtils.initialCapacity(2));
        // String concatenation turns the numeric user id into text, e.g. 7 becomes "7".
        map.put("userid","" + BaseApplication.getInstance().getCurrentUser().getUserId());
        map.put("houseid",mView.getHouseStringId());  //房东的productId


        ApiManager.getInstance().getRentApi().houseInfoMaster(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<HouseInfoMasterBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the request with BasePresenter so the dispose() in unbindView
                        // covers it.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(HouseInfoMasterBean houseInfoMasterBean) {
                        // Closing loading comes first, so a null reply still clears the loading
                        // state without reaching onResponseHouseInfo.
                        mView.closeLoading();
                        if (houseInfoMasterBean != null){
                            mView.onResponseHouseInfo(houseInfoMasterBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable){
                        mView.closeLoading();
                        LogUtils.e("Request--->","onError",throwable);
                        // Every error reaching this callback is logged and then shown as the same
                        // cannot-connect-server message.
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
