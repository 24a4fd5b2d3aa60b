/*
 * Builds one house-list query from the view's current page and filters, sends it through the rent
 * API and routes the parsed reply back to the view. Each filter is added only when set: mode and
 * orientation at 0 or more, room count at 1 or more, search text and area ids when not empty, and
 * prices when maxPrice is above 0 and not below minPrice. Subscriptions are collected with
 * addDisposable and released through dispose() in unbindView, after which onDestroy drops the
 * view.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.more;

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
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class MorePresenter extends BasePresenter implements MoreContract.Presenter {

    /**
     * Set by bindView and cleared by onDestroy. The request callbacks call it directly.
     */
    private MoreContract.View mView;

    @Override
    public void bindView(ImpBaseView impBaseView) {
        mView = (MoreContract.View) impBaseView;
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    /**
     * Reads every value at call time, so a filter changed after this call applies only to the next
     * request.
     */
    @Override
    public void onRequestData() {
        //请求数据方式：所有、合租、月租、整租
        int mode = mView.getMode();
        //获取公寓类型
        int apartment = mView.getApartment();
        //获取房源朝向和筛选
        int direction=mView.getDirection();
        //获取价格范围
        float minPrice = mView.getMinPrice();
        float maxPrice = mView.getMaxPrice();
        //获取搜索内容
        String searchContent = mView.getSearchContent();
        // 获取区域ID
        String countyId = mView.getCountyId();
        // 获取商圈ID
        String tradingAreaId = mView.getTradingAreaId();

        HashMap<String, String> params = new HashMap<>();
        params.put("userid", "1111");
        params.put("city_name", mView.getCityName());
        params.put("page", String.valueOf(mView.getPage()));

        if (mode >= 0)
            params.put("mode", String.valueOf(mode));

        if (StringUtil.isNotEmpty(searchContent))
            params.put("custom", searchContent);

        if (StringUtil.isNotEmpty(countyId))
            params.put("county_id", countyId);

        if (StringUtil.isNotEmpty(tradingAreaId))
            params.put("trading_area_id", tradingAreaId);

        if (apartment >= 1)
            params.put("room_num", String.valueOf(apartment));

        // A range of 1000 to 2000 sends price_min 1000.0 and price_max 2000.0, because
        // String.valueOf prints floats with a decimal part. The initial 0 and 0 sends neither.
        if (maxPrice > 0 && maxPrice >= minPrice) {
            params.put("price_min", String.valueOf(minPrice));
            params.put("price_max", String.valueOf(maxPrice));
        }
        //设置朝向
        if (direction >= 0)
            params.put("orientation", String.valueOf(direction));

        LogUtils.showLog(params.toString());

        ApiManager.getInstance().getRentApi().getHouseList(params).compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(Object response) {
                // The reply is serialized and parsed back as JSON so that ret and obj can be read
                // by name. A missing reply, or a ret other than Message.ok, goes to showErrorMsg,
                // which receives Message.internalError when there is no JSON at all.
                JSONObject json = JSON.parseObject(ObjectSerialize.serialize(response));

                if (json == null || json.getIntValue("ret") != Message.ok) {
                    mView.showErrorMsg(json == null ? Message.internalError : json.getInteger("ret"));
                    return;
                }

                // An empty obj means no houses for this page. Otherwise obj is parsed as an array
                // of House.
                if (StringUtil.isNullOrEmpty(json.getString("obj"))) {
                    mView.onResponseNoData();
                    return;
                }

                List<House> houseList = JSON.parseArray(json.getString("obj"), House.class);
                mView.onResponseData(houseList);
            }

            @Override
            public void onError(Throwable e) {
                // Errors become onResponseFail, which lets the view step its page counter back.
                e.printStackTrace();
                mView.onResponseFail();
            }

            @Override
            public void onComplete() {

            }
        });


    }


}
