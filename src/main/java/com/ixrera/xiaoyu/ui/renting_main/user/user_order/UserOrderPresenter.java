/*
 * Fetches the tenant's orders for a UserOrderContract.View. bindView must come before
 * onRequestData, which reads the user id from the view. The Rx request runs through
 * RxSchedulerHelper.ioMain, and its Disposable is registered so unbindView can cancel it. A ret
 * other than Message.ok goes to showErrorMsg, and otherwise the obj array becomes
 * HouseContractBean.ObjBean items for onResponseData. onDestroy only clears mView, so it follows
 * unbindView.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class UserOrderPresenter extends BasePresenter implements UserOrderContract.Presenter {

    private UserOrderContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (UserOrderContract.View) view;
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
        HashMap<String, String> params = new HashMap<>();
        // The long id is turned into a string by concatenation; for an id of 42 the parameter is
        // "42".
        params.put("userid", "" + mView.getUserId_2());
        ApiManager.getInstance().getRentApi().getOrderListTenant(params).compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object o) {
                // Loading ends before ret is checked, so the spinner also stops on error replies.
                mView.closeLoading();
                JSONObject jsonObject = JSON.parseObject(ObjectSerialize.serialize(o));
                if (jsonObject.getIntValue("ret") != Message.ok) {
                    mView.showErrorMsg(jsonObject.getIntValue("ret"));
                    return;
                }
                JSONArray jsonArray = jsonObject.getJSONArray("obj");
                // Without obj the view is not called, so the orders on screen stay unchanged.
                if (jsonArray == null) {
                    return;
                }
                List<HouseContractBean.ObjBean> orderList = JSONArray.parseArray(jsonArray.toJSONString(), HouseContractBean.ObjBean.class);
                mView.onResponseData(orderList);
            }

            @Override
            public void onError(Throwable e) {
                mView.closeLoading();
                // Unlike a reply with a bad ret, a failed request shows the cannotconnectserver
                // toast.
                mView.showToastMsg(R.string.cannotconnectserver);
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
