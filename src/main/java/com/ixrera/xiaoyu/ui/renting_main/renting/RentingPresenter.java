/*
 * Presenter for the renting home screen that fetches recommended houses and basic data through
 * ApiManager's rent API and hands the parsed lists to the bound RentingContract.View. Both
 * requests read their parameters from the view and register their Disposable in onSubscribe so
 * that unbindView can cancel them. On success they re-serialize the response object, check its ret
 * code against Message.ok, and parse named arrays out of its obj member. The view must be bound
 * before either request runs, and onDestroy sets it to null.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.entity.City;
import com.ixrera.xiaoyu.common.bean.entity.Configure;
import com.ixrera.xiaoyu.common.bean.entity.County;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.common.bean.entity.RentIncludes;
import com.ixrera.xiaoyu.common.bean.entity.Slide;
import com.ixrera.xiaoyu.common.bean.entity.Tag;
import com.ixrera.xiaoyu.common.bean.entity.TradingArea;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentingPresenter extends BasePresenter implements RentingContract.Presenter {

    /**
     * Set by bindView and cleared by onDestroy; both requests and their response handlers read it.
     */
    private RentingContract.View mView;

    @Override
    public void bindView(ImpBaseView impBaseView) {
        // Throws ClassCastException if given any ImpBaseView that is not a RentingContract.View.
        mView = (RentingContract.View) impBaseView;
    }

    @Override
    public void unbindView() {
        // Disposes the subscriptions added in onSubscribe; mView stays set until onDestroy runs.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        Map<String, String> queryMap = new HashMap<>();
        // The view's user id must already be set. Concatenating with an empty string turns the
        // long into text, so 0 becomes "0".
        queryMap.put("userid", mView.getUserId() + "");
        queryMap.put("city_name", mView.getCityName());
        LogUtils.showLog(queryMap.toString());
        ApiManager.getInstance().getRentApi().getRecommendHouseList(queryMap).compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response arrives as an untyped Object, so it is serialized and
                        // parsed again to read it as a JSONObject.
                        JSONObject jsonObject = JSON.parseObject(ObjectSerialize.serialize(o));

                        // A null document is reported as Message.internalError; otherwise any ret
                        // other than Message.ok is passed to the view as the error code.
                        if (jsonObject == null || jsonObject.getInteger("ret") != Message.ok) {
                            mView.showErrorMsg(jsonObject != null ? jsonObject.getInteger("ret") : Message.internalError);
                            return;
                        }

                        JSONObject obj = jsonObject.getJSONObject("obj");
                        // A success with no obj returns silently without calling the view.
                        if (obj == null) {
                            return;
                        }

                        // Each array is read from its own key. fastjson's parseArray gives null
                        // for a missing key, and the fragment checks the city list for null.
                        List<City> cityList = JSON.parseArray(obj.getString("city"), City.class);
                        List<House> houseList = JSON.parseArray(obj.getString("house_list_recommend"), House.class);
                        List<Slide> slideList = JSON.parseArray(obj.getString("slide"), Slide.class);

                        mView.onResponseData(houseList, cityList, slideList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network and parse errors are only printed; the view gets no callback.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRequestBasicData() {
        Map<String, String> queryMap = new HashMap<>();
        // Unlike onRequestData, the userid sent here is the fixed string "1" rather than the
        // view's id.
        queryMap.put("userid", "1");
        queryMap.put("city_name", mView.getCityName());

        ApiManager.getInstance().getRentApi().basicData(queryMap).compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        JSONObject jsonObject = JSON.parseObject(ObjectSerialize.serialize(o));

                        if (jsonObject == null) {
                            mView.showErrorMsg(Message.internalError);
                            return;
                        }

                        // getIntValue returns 0 when ret is absent, so a missing code is compared
                        // as 0.
                        if (jsonObject.getIntValue("ret") != Message.ok) {
                            mView.showErrorMsg(jsonObject.getIntValue("ret"));
                            return;
                        }

                        JSONObject jo = jsonObject.getJSONObject("obj");
                        if (jo == null) {
                            return;
                        }

                        // The five arrays come from their own keys in obj and are passed to the
                        // view in this order; a missing key gives a null list.
                        List<Configure> configureList = JSON.parseArray(jo.getString("configurelist"), Configure.class);
                        List<County> countyList = JSON.parseArray(jo.getString("countylist"), County.class);
                        List<RentIncludes> rentIncludesList = JSON.parseArray(jo.getString("rent_includeslist"), RentIncludes.class);
                        List<TradingArea> tradingAreaList = JSON.parseArray(jo.getString("trading_arealist"), TradingArea.class);
                        List<Tag> tagList = JSON.parseArray(jo.getString("taglist"), Tag.class);

                        mView.onResponseBasicData(configureList, countyList, rentIncludesList, tradingAreaList, tagList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only printed, so onResponseBasicData and the location request
                        // that follows it do not happen.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
