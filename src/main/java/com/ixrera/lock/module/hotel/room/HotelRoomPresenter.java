/*
 * Refreshes a room's premises from the server. loadHotelPremises takes the hotel and premises the
 * view currently holds and sends a HotelPremisesRequest with the user's name, session id and
 * phone, plus both ids as strings. On success it hands the returned premises to view.setPremises.
 * A non-ok return code is mapped to a string resource and shown, and a request failure shows a
 * general request-error message.
 */
package com.ixrera.lock.module.hotel.room;

import app.util2.ErrorMessageMapper;
import app.hotel.listener.HotelDetailView;
import app.hotel.listener.HotelSearchListener;
import app.net.EmptyObserver;
import app.remote.request.hotel.HotelPremisesRequest;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelPremises;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

public class HotelRoomPresenter extends YMBasePresenter<HotelDetailView> implements HotelSearchListener {

    public HotelRoomPresenter(HotelDetailView view) {
        super(view);
    }

    /**
     * Reloads the premises details from the server once both the hotel and the premises are known.
     */
    public void loadHotelPremises() {
        HotelInformation information = view.getHotelInformation();
        HotelPremises premises = view.getPremises();
        // Both ids are needed for the request, so with either entity missing no loading indicator
        // appears and no request is sent.
        if (null == information || null == premises) {
            return;
        }
        view.showLoading();
        new HotelPremisesRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                information.getHotelId() + "", premises.getPremisesId() + "", new EmptyObserver<ApiResponseObj<HotelPremises>>() {
                    @Override
                    public void onNext(ApiResponseObj<HotelPremises> result) {
                        // Loading is hidden on both the result path and the error path, so either
                        // outcome dismisses it.
                        view.hideLoading();
                        if (result.getRet() == Message.ok) {
                            HotelPremises premises = result.getObj();
                            view.setPremises(premises);
                        } else {
                            int resId = ErrorMessageMapper.getErrorStringRes(result.getRet());
                            view.showMessageRes(resId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession()).execute();
    }
}
