/*
 * Sends an edited house listing to the server. onRequestData pulls the form values from the bound
 * view's HouseUploadParamBean and flattens them into a map keyed by the server's field names. It
 * logs the map and posts it through the rent API's houseModify call. The CommonBean reply goes to
 * onResponseHouseModify, and errors close loading and show a toast. The request stops early if the
 * view is gone or gives no parameters.
 */
package com.ixrera.xiaoyu.model.house_modify;

import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseUploadParamBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HouseModifyPresenter extends BasePresenter implements HouseModifyContract.Presenter {
    /**
     * Assigned in bindView and cleared in onDestroy; only onRequestData's entry check guards
     * against null, the callbacks do not.
     */
    private HouseModifyContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (HouseModifyContract.View) view;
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
        // A missing view ends the call silently, without closing loading, so a request after
        // onDestroy sends nothing.
        if (mView == null) {
            return;
        }

        HouseUploadParamBean houseUploadParam = mView.getHouseUploadParam();
        // No parameters means no request: the user sees the invalid-parameter message and loading
        // is closed before returning.
        if (houseUploadParam == null) {
            mView.showToastMsg(Message.invalid_parameter);
            mView.closeLoading();
            return;
        }

        // Each key below is a server field name and each value comes from a getter on the form
        // bean or the view.
        Map map = new HashMap<>(CommonUtils.initialCapacity(56));
        // The owner id is read from the bean, not from the application's current user. The "" +
        // prefix turns any value into text: an int 3 becomes "3", and a null reference becomes
        // "null".
        map.put("userid","" + houseUploadParam.getUserId());
        // The house id comes from the view's int getter, not from the bean.
        map.put("houseid","" + mView.getHouseId());
        map.put("name","" + houseUploadParam.getName());
        map.put("mode","" + houseUploadParam.getMode());
        map.put("rent_position","" + houseUploadParam.getRentPosition());
        map.put("area","" + houseUploadParam.getArea());
        // Values put without the "" + prefix, like this one, the address, details, start time,
        // lock serials and names, contacts and call times, go in exactly as the getter returns
        // them.
        map.put("apartment_detailed",houseUploadParam.getApartmentDetailed());
        map.put("apartment","" + houseUploadParam.getApartment());
        map.put("room_num","" + houseUploadParam.getRoomNum());
        // Server names differ from the getters here: office_num takes the hall count, kitchen_num
        // the kitchen count and toilet_num the bathroom count.
        map.put("office_num","" + houseUploadParam.getHall());
        map.put("kitchen_num","" + houseUploadParam.getKitchen());
        map.put("toilet_num","" + houseUploadParam.getBathroom());
        map.put("floor","" + houseUploadParam.getFloor());
        map.put("floor_sum","" + houseUploadParam.getFloorSum());
        map.put("elevator","" + houseUploadParam.getElevator());
        map.put("renovation","" + houseUploadParam.getRenovation());
        map.put("parkinglot","" + houseUploadParam.getParkingLot());
        map.put("orientation","" + houseUploadParam.getOrientation());
        map.put("province_id","" + houseUploadParam.getProvinceId());
        map.put("city_id","" + houseUploadParam.getCityId());
        map.put("county_id","" + houseUploadParam.getCountyId());
        map.put("trading_area_id","" + houseUploadParam.getTradingAreaId());
        // Coordinates are sent in their text form, so a double 120.5 becomes "120.5".
        map.put("longitude","" + houseUploadParam.getLongitude());
        map.put("latitude","" + houseUploadParam.getLatitude());
        // An item list with nothing ticked is left null by the form, and is sent empty, as
        // Retrofit refuses a null field.
        map.put("rent_includes",houseUploadParam.getRentIncludes() == null ? "" : houseUploadParam.getRentIncludes());
        map.put("tag",houseUploadParam.getTag() == null ? "" : houseUploadParam.getTag());
        map.put("configure",houseUploadParam.getConfigure() == null ? "" : houseUploadParam.getConfigure());
        map.put("others",houseUploadParam.getOthers() == null ? "" : houseUploadParam.getOthers());
        map.put("address",houseUploadParam.getAddress());
        map.put("detailed",houseUploadParam.getDetailed());
        map.put("start_time",houseUploadParam.getStartTime());
        map.put("duration","" + houseUploadParam.getDuration());
        map.put("authentication","" + houseUploadParam.getAuthentication());
        map.put("fingerprint","" + houseUploadParam.getFingerprint());
        map.put("credit_score","" + houseUploadParam.getCreditScore());
        map.put("price","" + houseUploadParam.getPrice());
        map.put("pay_unit","" + houseUploadParam.getPayUnit());
        map.put("pay_deposit","" + houseUploadParam.getPayDeposit());
        map.put("pay_disposable","" + houseUploadParam.getPayDisposable());
        map.put("number","" + houseUploadParam.getNumber());
        map.put("open_mode","" + houseUploadParam.getOpenMode());
        map.put("sublet","" + houseUploadParam.getSublet());
        // Lock ids are turned into text, while the matching serials and names a few lines below
        // are put unchanged.
        map.put("private_lockid","" + houseUploadParam.getPrivateLockId());
        map.put("public_lockid","" + houseUploadParam.getPublicLockId());
        map.put("private_lock_serial",houseUploadParam.getPrivateLockSerial());
        map.put("public_lock_serial",houseUploadParam.getPublicLockSerial());
        map.put("private_lock_name",houseUploadParam.getPrivateLockName());
        map.put("public_lock_name",houseUploadParam.getPublicLockName());
        map.put("lock_homeid","" + houseUploadParam.getLockHomeId());
        map.put("nature","" + houseUploadParam.getNature());
        map.put("inspection_method","" + houseUploadParam.getInspectionMethod());
        map.put("contacts",houseUploadParam.getContacts());
        map.put("master_identity","" + houseUploadParam.getMasterIdentity());
        map.put("master_tel","" + houseUploadParam.getMasterTel());
        map.put("call_time_start",houseUploadParam.getCallTimeStart());
        map.put("call_time_end",houseUploadParam.getCallTimeEnd());
        map.put("renew","" + houseUploadParam.getRenew());

        // Logs the whole parameter map at error level under the tag houseUpload before sending.
        LogUtils.e("houseUpload", map.toString());

        ApiManager.getInstance().getRentApi().houseModify(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the request with BasePresenter, whose dispose() is what
                        // unbindView calls.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Loading is closed before the null check, so a null reply ends loading
                        // but the view gets no result callback.
                        mView.closeLoading();
                        if (commonBean != null){
                            mView.onResponseHouseModify(commonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.closeLoading();
                        LogUtils.e("Request--->","onError",throwable);
                        // Any error reaching this callback is logged and shown as the one
                        // cannot-connect-server message.
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
