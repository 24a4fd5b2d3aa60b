/*
 * Fetches houses around the view's location and hands them back to the view. bindView stores the
 * view, and onRequestData reads its coordinates and calls the rent API, with results delivered
 * through RxSchedulerHelper.ioMain. The reply is parsed as JSON. unbindView disposes the
 * subscriptions registered through addDisposable and onDestroy drops the view, which is the order
 * the activity calls them in.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.map;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.entity.House;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class MapPresenter extends BasePresenter implements MapContract.Presenter {

    private MapContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast requires the bound view to implement MapContract.View.
        mView = (MapContract.View) view;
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
        map.put("userid", "1111" );
        // Numbers are sent as Java double text, such as 1000.0 for the range, or 0.0 before any
        // fix.
        map.put("longitude", String.valueOf(mView.getLongitude()));
        map.put("latitude", String.valueOf(mView.getLatitude()));
        map.put("range", String.valueOf(mView.getRange()));

        Log.i("request", map.toString());

        ApiManager.getInstance().getRentApi().getHouseListFromMap(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that unbindView can cancel a request still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response object is serialized back to text and parsed as JSON; a
                        // null parse is reported to the view as internalError.
                        String result = ObjectSerialize.serialize(o);

                        JSONObject job = JSON.parseObject(result);
                        if (job == null) {
                        mView.showErrorMsg(Message.internalError);
                        return;
                    }
                        // Any ret other than Message.ok is passed to the view as its error code.
                        if (job.getInteger("ret") != Message.ok) {
                    mView.showErrorMsg(job.getInteger("ret"));
                        return;
                }
                        // An empty obj returns without calling the view, so the markers from the
                        // previous response stay on the map.
                        if (StringUtil.isNullOrEmpty(job.getString("obj"))) {
                        // 返回空值不做处理
                        return;
                    }

                        // obj holds a JSON array of House records.
                        List<House> houses = JSON.parseArray(job.getString("obj"), House.class);
                        mView.onResponseData(houses);
                }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, and the view gets no message.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
