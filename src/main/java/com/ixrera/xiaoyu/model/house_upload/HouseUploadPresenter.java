/*
 * Publishes a house listing. onRequestData returns early when no view is bound and then asks the
 * view for its parameter bean. If the bean is missing, it shows an invalid-parameter message and
 * closes loading. Otherwise it flattens the bean into 56 string form fields, logs them, posts them
 * through the rent API and subscribes, registering the subscription so that unbindView's dispose()
 * can reach it. The reply reaches the view through onResponse, errors end in a cannot-connect
 * toast, and both paths close loading first.
 */
package com.ixrera.xiaoyu.model.house_upload;

import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseUploadParamBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HouseUploadPresenter extends BasePresenter implements HouseUploadContract.Presenter {
    private HouseUploadContract.View mView;

    @SuppressWarnings("unchecked")
    @Override
    public void bindView(ImpBaseView baseView) {
        // The cast fails with ClassCastException unless the bound view implements
        // HouseUploadContract.View.
        mView = (HouseUploadContract.View) baseView;
    }

    @Override
    public void unbindView() {
        // Disposes the subscriptions registered with the base class, which include any request
        // started by onRequestData.
        dispose();
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped, and the null check at the top of onRequestData stops any
        // later request.
        mView = null;
    }

    @Override
    public void onRequestData() {
        // Guards against a request after onDestroy, because every step below reads from the view.
        if (mView == null){
            return;
        }
        //组装请求参数
        HouseUploadParamBean mHouseUploadParamBean = mView.getHouseUploadParam();
        // The message is shown before loading closes. In either case no request is sent and the
        // observer below is never created.
        if (mHouseUploadParamBean == null) {
            mView.showToastMsg(Message.invalid_parameter);
            mView.closeLoading();
            return;
        }
        // The value 56 matches the number of put calls below, one per distinct key. When a field
        // is added, this count should be raised with it.
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(56));

        // Non-string values become strings by concatenation with an empty string, so a value of
        // 1500 is sent as "1500".
        params.put("userid", mHouseUploadParamBean.getUserId() + "");
        params.put("name", mHouseUploadParamBean.getName() + "");
        params.put("mode", mHouseUploadParamBean.getMode() + "");
        params.put("rent_position", mHouseUploadParamBean.getRentPosition() + "");
        params.put("area", mHouseUploadParamBean.getArea() + "");
        // String getters such as this one are put as they are, without concatenation, so their
        // value reaches the map unchanged.
        params.put("apartment_detailed", mHouseUploadParamBean.getApartmentDetailed());
        params.put("apartment", mHouseUploadParamBean.getApartment() + "");
        params.put("room_num", mHouseUploadParamBean.getRoomNum() + "");
        // The server's key names do not always follow the bean: office_num is filled from getHall
        // and toilet_num from getBathroom.
        params.put("office_num",mHouseUploadParamBean.getHall()+"");
        params.put("kitchen_num", mHouseUploadParamBean.getKitchen() + "");
        params.put("toilet_num",mHouseUploadParamBean.getBathroom()+"");
        params.put("floor",mHouseUploadParamBean.getFloor()+"");
        params.put("floor_sum",mHouseUploadParamBean.getFloorSum()+"");
        params.put("elevator",mHouseUploadParamBean.getElevator()+"");
        params.put("renovation",mHouseUploadParamBean.getRenovation()+"");
        params.put("parkinglot",mHouseUploadParamBean.getParkingLot()+"");
        params.put("orientation",mHouseUploadParamBean.getOrientation()+"");
        params.put("province_id", mHouseUploadParamBean.getProvinceId() + "");
        params.put("city_id", mHouseUploadParamBean.getCityId() + "");
        params.put("county_id", mHouseUploadParamBean.getCountyId() + "");
        params.put("trading_area_id", mHouseUploadParamBean.getTradingAreaId() + "");
        // The coordinates go through the same concatenation, so their full string form is what the
        // server receives.
        params.put("longitude", mHouseUploadParamBean.getLongitude() + "");
        params.put("latitude", mHouseUploadParamBean.getLatitude() + "");
        // An item list with nothing ticked is left null by the form, and is sent empty, as
        // Retrofit refuses a null field.
        params.put("rent_includes", mHouseUploadParamBean.getRentIncludes() == null ? "" : mHouseUploadParamBean.getRentIncludes());
        params.put("tag",mHouseUploadParamBean.getTag() == null ? "" : mHouseUploadParamBean.getTag());
        params.put("configure", mHouseUploadParamBean.getConfigure() == null ? "" : mHouseUploadParamBean.getConfigure());
        params.put("others", mHouseUploadParamBean.getOthers() == null ? "" : mHouseUploadParamBean.getOthers());
        params.put("address", mHouseUploadParamBean.getAddress());
        params.put("detailed", mHouseUploadParamBean.getDetailed());
        // The start time, like the call time range below, is put as the view's string with no
        // conversion.
        params.put("start_time", mHouseUploadParamBean.getStartTime());
        params.put("duration", mHouseUploadParamBean.getDuration()+"");
        params.put("authentication", mHouseUploadParamBean.getAuthentication()+"");
        params.put("fingerprint", mHouseUploadParamBean.getFingerprint()+"");
        params.put("credit_score",mHouseUploadParamBean.getCreditScore()+"");
        params.put("price",mHouseUploadParamBean.getPrice()+"");
        params.put("pay_unit",mHouseUploadParamBean.getPayUnit()+"");
        params.put("pay_deposit",mHouseUploadParamBean.getPayDeposit()+"");
        params.put("pay_disposable",mHouseUploadParamBean.getPayDisposable()+"");
        params.put("number",mHouseUploadParamBean.getNumber()+"");
        params.put("open_mode",mHouseUploadParamBean.getOpenMode()+"");
        params.put("sublet",mHouseUploadParamBean.getSublet()+"");
        // Each lock, private and public, is described by an ID, a serial and a name, and
        // lock_homeid follows them.
        params.put("private_lockid",mHouseUploadParamBean.getPrivateLockId()+"");
        params.put("public_lockid",mHouseUploadParamBean.getPublicLockId()+"");
        params.put("private_lock_serial",mHouseUploadParamBean.getPrivateLockSerial());
        params.put("public_lock_serial",mHouseUploadParamBean.getPublicLockSerial());
        params.put("private_lock_name",mHouseUploadParamBean.getPrivateLockName());
        params.put("public_lock_name",mHouseUploadParamBean.getPublicLockName());
        params.put("lock_homeid",mHouseUploadParamBean.getLockHomeId()+"");
        params.put("nature",mHouseUploadParamBean.getNature()+"");
        params.put("inspection_method", mHouseUploadParamBean.getInspectionMethod() + "");
        params.put("contacts",mHouseUploadParamBean.getContacts());
        params.put("master_identity",mHouseUploadParamBean.getMasterIdentity()+"");
        params.put("master_tel", mHouseUploadParamBean.getMasterTel() + "");
        params.put("call_time_start",mHouseUploadParamBean.getCallTimeStart());
        params.put("call_time_end",mHouseUploadParamBean.getCallTimeEnd());
        params.put("renew", mHouseUploadParamBean.getRenew()+"");
        // The full map is logged at error level under the houseUpload tag just before sending.
        LogUtils.e("houseUpload", params.toString());
        ApiManager.getInstance().getRentApi().houseUpload(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<CommonObjIsIntBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CommonObjIsIntBean mCommonObjIsIntBean) {
                        // Loading is closed before the null check, so even an empty reply leaves
                        // no indicator running. A non-null reply goes to onResponse whatever its
                        // content.
                        mView.closeLoading();
                        if (mCommonObjIsIntBean == null) {
                            return;
                        }
                        mView.onResponse(mCommonObjIsIntBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or otherwise, is reported with the same
                        // cannot-connect toast after loading closes, and the throwable goes to the
                        // log under Request--->.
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
