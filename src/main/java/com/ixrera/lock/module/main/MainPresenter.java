/*
 * Drives MainActivity's navigation and device-token registration. routeHome picks the first screen
 * based on whether a person is stored globally, and switchTab maps tab positions to view
 * callbacks. registerDevice sends the device token to the server while skipping tokens already
 * registered or already in flight.
 */
package com.ixrera.lock.module.main;

import android.text.TextUtils;

import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.api.home.BindDeviceTokenRequest;
import app.lock.menu2.MenuPresenter;
import app.lock.menu2.MenuView2;
import app.data.CacheManager2;
import app.data.GlobalParams;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;

public class MainPresenter extends YMBasePresenter<MenuView2>
			implements MenuPresenter {

	public MainPresenter(MenuView2 mainView) {
		super(mainView);
	}

	public void routeHome() {
		if(null == GlobalParams.getInstance().getPerson()) {
			view.showDoorMenu();
		} else {
			view.showNetworkMenu();
		}
	}

	public String lastRegToken = null;

	/**
	 * Uses the device token, falling back to the session id, and returns early with neither.
	 * Example: token A cached as registered returns at once; token A with a request still in
	 * flight is dropped; success caches A, and either outcome clears lastRegToken so a later call
	 * can retry.
	 */
	public void registerDevice() {
		LogUtils.log("执行设备注册");
		String deviceRemToken = GlobalParams.getInstance().getDeviceToken();
		if (TextUtils.isEmpty(deviceRemToken)) {
			deviceRemToken = GlobalParams.getInstance().getSessionId();
		}
		final String token = deviceRemToken;
		if (TextUtils.isEmpty(token)) {
			return;
		}
		String savedToken = CacheManager2.getInstance().getRegDeviceToken();
		if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(savedToken) && token.equals(savedToken)) {
			LogUtils.log("设备token一致 -- 跳过不需要重新注册");
			return;
		}
		if (!TextUtils.isEmpty(lastRegToken) && lastRegToken.equals(token)) {
			//防止过多次请求
			LogUtils.log("拦截多次请求");
			return;
		}
		if (TextUtils.isEmpty(lastRegToken)) {
			lastRegToken = token;
		}
		new BindDeviceTokenRequest(view.getUserName(), view.getUserPhone(), view.getSessionId(), token, new EmptyObserver<ApiResponse>() {
			@Override
			public void onNext(ApiResponse respObj) {
				LogUtils.log("regDev=" + JsonUtils.toJson(respObj));
				if (respObj.getRet() == Message.ok) {
					LogUtils.log("保存设备注册的 RegDeviceToken");
					CacheManager2.getInstance().setRegDeviceToken(token);
				}
				lastRegToken = null;
			}

			@Override
			public void onError(Throwable t) {
				lastRegToken = null;
			}
		}, clearSession()).execute();
	}

	public void switchTab(int position) {
		// Any position other than 0 or 1 shows the user center.
		if(position == 0) {
			view.showSceneMenu();
		} else if(position == 1) {
			view.showScheduleMenu();
		} else {
			view.showOwnerMenu();
		}
	}
}
