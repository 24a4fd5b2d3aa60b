/*
 * Loads the client config for the city picker and hands it to the view. A success with ret equal
 * to Message.ok goes to showClientConfig, and other return codes show a mapped error message.
 */
package com.ixrera.lock.module.hotel.city;

import app.hotel.api.HotelApi;
import app.hotel.api.HotelClientConfigView;
import app.net.EmptyObserver;
import app.remote.request.hotel.ClientConfigRequest;
import app.util.LogUtils;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;

public class SelectLocationPresenter extends YMBasePresenter<HotelClientConfigView> implements HotelApi{
	
	public SelectLocationPresenter(HotelClientConfigView view) {
		super(view);
	}

	public void loadClientConfig() {
		// hideLoading is called in both onNext and onError, so the indicator never stays up.
		view.showLoading();
		// The request is built from the view's user name, session id and phone, and execute()
		// sends it.
		new ClientConfigRequest(view.getUserName(), view.getSessionId(),
				view.getUserPhone(), new EmptyObserver<ApiResponseObj<ClientConfig>>(){

			@Override
			public void onNext(ApiResponseObj<ClientConfig> apiResponseObj) {
				view.hideLoading();
				if (apiResponseObj.getRet() == Message.ok) {
					// The config object from the response goes to the view unchanged.
					ClientConfig clientConfig = apiResponseObj.getObj();
					view.showClientConfig(clientConfig);
				} else {
					int errRes = ErrorMessageMapper.getErrorStringRes(apiResponseObj.getRet());
					view.showMessageRes(errRes);
				}
			}

			@Override
			public void onError(Throwable e) {
				// A transport failure is only logged: the user sees the loading indicator
				// disappear but no message.
				view.hideLoading();
				LogUtils.logThrowable(e);
			}
		}, clearSession()).execute();
	}
}
