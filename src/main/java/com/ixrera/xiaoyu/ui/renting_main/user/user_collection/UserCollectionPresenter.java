/*
 * Fetches the user's saved houses for a UserCollectionContract.View. bindView must come before
 * onRequestData, which reads mView. The request runs through RxSchedulerHelper.ioMain, and its
 * Disposable is registered so unbindView can cancel it. A reply is serialized and parsed as JSON:
 * a ret other than Message.ok goes to showErrorMsg, and otherwise the obj array becomes House
 * objects for onResponseData.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_collection;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.utils.GlobalParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class UserCollectionPresenter extends BasePresenter implements UserCollectionContract.Presenter {

    private UserCollectionContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (UserCollectionContract.View) view;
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
        // The user id comes from GlobalParams rather than from the view.
        params.put("userid", GlobalParams.getUserId());
        ApiManager.getInstance().getRentApi().getCollectionHouse(params).compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object o) {
                // Loading is closed before any check, so it also ends when ret reports an error or
                // obj is absent.
                mView.closeLoading();
                JSONObject jsonObject = JSON.parseObject(ObjectSerialize.serialize(o));
                if (jsonObject.getIntValue("ret") != Message.ok) {
                    mView.showErrorMsg(jsonObject.getIntValue("ret"));
                    return;
                }
                JSONArray jsonArray = jsonObject.getJSONArray("obj");
                // A missing obj array ends the call without onResponseData, so the list on screen
                // stays as it was.
                if (jsonArray == null) {
                    return;
                }
                // The array is turned back into a JSON string and parsed into one House per
                // element.
                List<House> houseList = JSONArray.parseArray(jsonArray.toJSONString(), House.class);
                mView.onResponseData(houseList);
            }

            @Override
            public void onError(Throwable e) {
                mView.closeLoading();
                // A failed request ends the loading state and is only printed to the stack trace;
                // the view gets no message.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                mView.closeLoading();
            }
        });
    }
}
