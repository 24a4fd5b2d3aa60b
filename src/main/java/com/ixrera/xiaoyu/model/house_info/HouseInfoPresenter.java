/*
 * Loads one published house's details for the bound view. bindView stores the view, and
 * onRequestData reads the house id from it. That id goes with the current user's id to the rent
 * API, and the reply comes back through the view's callbacks. unbindView calls the base dispose()
 * and onDestroy clears the view reference.
 */
package com.ixrera.xiaoyu.model.house_info;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HouseInfoPresenter extends BasePresenter implements HouseInfoContract.Presenter{
    /**
     * Set only by bindView and nulled by onDestroy; onRequestData, onNext and onError dereference
     * it without a check, so bindView must run before onRequestData.
     */
    private HouseInfoContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (HouseInfoContract.View) view;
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
        Map<String,String> map = new HashMap<>(CommonUtils.initialCapacity(2));
        // The current user's numeric id goes as text, so an id of 42 is sent as "42".
        map.put("userid",String.valueOf(BaseApplication.getInstance().getCurrentUser().getUserId()));
        map.put("houseid",mView.getHouseId());


        ApiManager.getInstance().getRentApi().houseInfo(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<HouseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to BasePresenter, whose dispose() is what
                        // unbindView calls.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(HouseInfoBean houseInfoBean) {
                        // Loading is closed before the null check, so a null body still ends the
                        // loading state but delivers nothing to the view.
                        mView.closeLoading();
                        if (houseInfoBean != null){
                            mView.onResponseHouseInfo(houseInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable){
                        mView.closeLoading();
                        LogUtils.e("Request--->","onError",throwable);
                        // Any error reaching this callback gets the same cannot-connect-server
                        // message after being logged.
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
