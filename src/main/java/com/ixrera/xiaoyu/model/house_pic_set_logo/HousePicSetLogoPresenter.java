/*
 * Marks one house picture as the cover on the server. onRequestData builds the userid, houseid and
 * picid parameters, logs them, posts them through the rent API and subscribes. The subscription is
 * registered with the base class so that unbindView's dispose() can reach it. Unlike the delete
 * flow, the user ID comes from the application's current user, not from the view. Success and
 * error both close the view's loading state before doing anything else.
 */
package com.ixrera.xiaoyu.model.house_pic_set_logo;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HousePicSetLogoPresenter extends BasePresenter implements HousePicSetLogoContract.Presenter {
    private HousePicSetLogoContract.View mView;

    /**
     * @param baseView
     * @function 绑定view
     */
    @SuppressWarnings("unchecked")
    @Override
    public void bindView(ImpBaseView baseView) {
        mView = (HousePicSetLogoContract.View) baseView;
    }

    /**
     * @function 解绑View
     */
    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped, and the subscription is left to unbindView.
        mView = null;
    }

    /**
     * @function 请求服务器端数据
     */
    @Override
    public void onRequestData() {
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(3));
        params.put("userid", BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        params.put("houseid", mView.getHouseIntId() + "");
        params.put("picid", mView.getPicId() + "");

        // The parameter map is logged before the request, so the IDs that are sent can be checked
        // in the log.
        LogUtils.showLog(params.toString());
        ApiManager.getInstance().getRentApi().housePicSetLogo(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.closeLoading();
                        // Loading was already closed, so a null reply ends the flow without
                        // reaching the view's handler or showing any message.
                        if (commonBean == null) {
                            return;
                        }
                        mView.onResponseHousePicSetLogo(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every kind of failure ends in the same cannot-connect toast, and the
                        // throwable goes to the log under the Request---> tag.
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
