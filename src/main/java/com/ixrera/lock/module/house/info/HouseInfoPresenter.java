/*
 * Fetches the details of the current lock's home and hands the result to a HomeInfoView.
 * loadHouseInfo shows a loading state and sends a query with the user's name, session id, phone
 * and the home id. On every outcome it hides loading first, then either passes the HomeInformation
 * to showHomeInfo or shows an error message.
 */
package com.ixrera.lock.module.house.info;

import app.net.EmptyObserver;
import app.api.home.HomeInformationQueryRequest;
import app.home.info.HomeInfoMarker;
import app.home.info.HomeInfoView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.house.HomeInformation;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

public class HouseInfoPresenter extends YMBasePresenter<HomeInfoView> implements HomeInfoMarker {

    public HouseInfoPresenter(HomeInfoView view) {
        super(view);
    }

    public void loadHouseInfo() {
        // Precondition: view.getLock() must return a lock that has a home, since its id is read
        // below; a home id of 42 is sent as the string "42".
        view.showLoading();
        new HomeInformationQueryRequest(view.getUserName(), view.getSessionId(),
                view.getUserPhone(), view.getLock().getHome().getId() + "",
                new EmptyObserver<ApiResponseObj<HomeInformation>>() {
                    @Override
                    public void onNext(ApiResponseObj<HomeInformation> apiResponse) {
                        view.hideLoading();
                        // Any ret other than Message.ok is mapped to a string resource by
                        // ErrorMessageMapper and shown in place of the details.
                        if (apiResponse.getRet() == Message.ok) {
                            view.showHomeInfo(apiResponse.getObj());
                        } else {
                            int msgRes = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                            view.showMessageRes(msgRes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Failures reported to onError show the generic request_error text and
                        // leave the current details unchanged.
                        view.showMessageRes(R.string.request_error);

                    }
                }, clearSession()).execute();
    }

}
