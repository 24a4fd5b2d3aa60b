/*
 * Loads the browse history for the user id held in GlobalParams through the rent API and hands the
 * parsed House list to the bound view. bindView must come before onRequestData, which calls
 * showLoading, subscribes with ioMain scheduling and registers the subscription through
 * addDisposable. Each result is serialized, reparsed as JSON and checked for a ret code before its
 * obj array is mapped to House objects.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.browse_record;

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

public class BrowseRecordPresenter extends BasePresenter implements BrowseRecordContract.Presenter {

    /**
     * Set by bindView and cleared by onDestroy; every callback below dereferences it.
     */
    private BrowseRecordContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast throws ClassCastException unless the view implements BrowseRecordContract.View.
        this.mView = (BrowseRecordContract.View) view;
    }

    @Override
    public void unbindView() {
        // The disposable collected through addDisposable is handed to BasePresenter for disposal
        // here.
        super.dispose();
    }

    @Override
    public void onDestroy() {
        this.mView = null;
    }

    /**
     * Asks for the logged-in user's browse history.
     */
    @Override
    public void onRequestData() {
        mView.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", GlobalParams.getUserId());
        ApiManager.getInstance()
                .getRentApi()
                .getBrowseList(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Loading is closed before parsing, so it ends even when the result is an
                        // error or has no obj array.
                        mView.closeLoading();

                        //解析返回结果
                        JSONObject json = JSON.parseObject(ObjectSerialize.serialize(o));
                        // Any ret other than Message.ok is passed to showErrorMsg as the message
                        // id, and the list is left unchanged.
                        if (json.getIntValue("ret") != Message.ok) {
                            mView.showErrorMsg(json.getIntValue("ret"));

                            return;
                        }
                        JSONArray array = json.getJSONArray("obj");
                        // A result without an obj array returns without calling onResponseData, so
                        // the view keeps what it already shows.
                        if (array == null) {
                            return;
                        }

                        List<House> response = JSONArray.parseArray(array.toJSONString(), House.class);

                        //更新UI
                        mView.onResponseData(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only close loading and print the stack trace; no message
                        // reaches the view.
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
