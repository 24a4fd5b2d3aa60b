/*
 * Adds a house to, or removes it from, the user's collection and tells the bound view only when
 * the server reports success. addCollection and removeCollection follow the same path. Each reads
 * the user and house ids from the view, calls the rent API, turns the untyped reply back into JSON
 * and checks its ret field. onRequestData is empty, so these two methods are the entry points.
 * bindView must come first because both dereference mView.
 */
package com.ixrera.xiaoyu.model.house_collection;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class HouseCollectionPresenter extends BasePresenter implements HouseCollectionContract.Presenter {

    private HouseCollectionContract.View mView;

    @Override
    public void addCollection() {

        mView.showLoading();
        HashMap<String, String> paramHashmap = new HashMap<>();
        paramHashmap.put("userid", String.valueOf(mView.getUserId_2()));
        paramHashmap.put("houseid", mView.getHouseId());
        ApiManager.getInstance().getRentApi().addCollection(paramHashmap)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object responseBody) {
                        mView.closeLoading();
                        // The reply is typed as Object, so it is serialized with ObjectSerialize
                        // and reparsed with fastjson before its fields can be read.
                        String json = ObjectSerialize.serialize(responseBody);

                        JSONObject jsonObject = JSON.parseObject(json);
                        // fastjson's getIntValue yields 0 when ret is absent, and that 0 is
                        // compared with Message.ok like any other value. A non-ok reply ends here
                        // with no callback, so a refused add is silent apart from closeLoading.
                        if (jsonObject.getIntValue("ret") != Message.ok) {
                            return;
                        }

                        mView.onResponseAddCollectionSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        // Network failures are only logged, and the view gets closeLoading with no
                        // result callback.
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });

    }

    @Override
    public void removeCollection() {


        mView.showLoading();
        HashMap<String, String> paramHashmap = new HashMap<>();
        paramHashmap.put("userid", String.valueOf(mView.getUserId_2()));
        paramHashmap.put("houseid", mView.getHouseId());
        // This mirrors addCollection but calls delCollection. The same ret check decides whether
        // onResponseDelCollectionSuccess fires.
        ApiManager.getInstance().getRentApi().delCollection(paramHashmap)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object responseBody) {
                        mView.closeLoading();
                        String json = ObjectSerialize.serialize(responseBody);

                        JSONObject jsonObject = JSON.parseObject(json);
                        // As in addCollection, a non-ok or missing ret drops the reply silently.
                        if (jsonObject.getIntValue("ret") != Message.ok) {
                            return;
                        }

                        mView.onResponseDelCollectionSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();

                    }
                });

    }

    @Override
    public void bindView(ImpBaseView view) {
        mView = (HouseCollectionContract.View) view;
    }

    @Override
    public void unbindView() {
        // Cancels the subscriptions that either action registered through addDisposable.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {

    }
}
