/*
 * Presenter for a lock's warning screen. Each request method reads the user name, session id,
 * phone, home id and lock from the WarningView, builds a request object with an EmptyObserver
 * callback, and executes it. Every call that shows the loading indicator hides it again in both
 * onNext and onError. Non-ok return codes are turned into string resources through
 * ErrorMessageMapper. sendWarning asks the view to refresh its warnings on success, and
 * loadDirectives hands at most one UserDirectives entry back to the view.
 */
package com.ixrera.lock.module.lock.alarm;

import android.text.TextUtils;

import app.api.home.LockTypeRequest;
import app.api.home.SetDirectivesRequest;
import app.api.home.UnbindLockRequest;
import app.api.home.UserMsgPushRequest;
import app.lock.warning.WarningMarker;
import app.lock.warning.WarningView;
import app.net.EmptyObserver;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectives;
import com.ralbedex.sharedata.LockWarningEvent;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.LockWarningInfo;
import com.ixrera.lock.model.entity.UserMsgPush;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class LockAlarmPresenter extends YMBasePresenter<WarningView> implements WarningMarker {

	public LockAlarmPresenter(WarningView view) {
		super(view);
	}

	/**
	 * Numeric ids and the warning type are turned into strings by concatenating them with an empty
	 * string, so a home id of 12 is sent as "12".
	 */
	public void sendWarning(LockWarningInfo lockWarningInfo) {
		view.showLoading();
		LockTypeRequest request = new LockTypeRequest(view.getUserName(), view.getSessionId(), view
			.getUserPhone(), view.getHome().getId() + "", view.getLock().getSerialnumber() + "",
			lockWarningInfo.getWarnType() + "", new EmptyObserver<ApiResponse>() {
			@Override
			public void onNext(ApiResponse apiResponse) {
				view.hideLoading();
				// Only Message.ok refreshes the warnings; any other code is mapped to a message,
				// and the current list is left as it is.
				if (apiResponse.getRet() == Message.ok) {
					view.refreshWarnings();
				} else {
					int resId = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
					view.showMessageRes(resId);
				}
			}

			@Override
			public void onError(Throwable e) {
				view.hideLoading();
				// Transport failures show a generic request error instead of a mapped return code.
				view.showMessageRes(R.string.request_error);
			}
		}, clearSession());
		request.execute();
	}

	public void loadWarnings() {
		SmartLock curLock = view.getLock();
		// The guard comes before showLoading, so a missing lock never leaves the loading indicator
		// on screen.
		if (curLock == null) {
			view.showMessageRes(R.string.data_error);
			return;
		}
		view.showLoading();
		UnbindLockRequest request = new UnbindLockRequest(view.getUserName(), view.getSessionId()
			, view.getUserPhone(), view.getHome().getId() + "", curLock.getLockid()+"", new
			EmptyObserver<ApiResponse>() {
				@Override
				public void onNext(ApiResponse apiResponse) {
					view.hideLoading();
					if (apiResponse.getRet() == Message.ok) {
						String object = apiResponse.getObj();
						// An ok response with an empty payload still reaches showWarnings, as an
						// empty list, so the view replaces its content on every successful load.
						if (!TextUtils.isEmpty(object)) {
							List<LockWarningEvent> warnings = LockWarningEvent.parseList(object);
							view.showWarnings(warnings);
						} else {
							view.showWarnings(new ArrayList<LockWarningEvent>());
						}
					} else {
						int resId = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
						view.showMessageRes(resId);
					}
				}

				@Override
				public void onError(Throwable e) {
					view.hideLoading();
					view.showMessageRes(R.string.request_error);
				}
			}, clearSession());
		request.execute();
	}

	public void loadDirectives() {
		view.showLoading();
		SmartLock curLock = view.getLock();
		UserMsgPushRequest request = new UserMsgPushRequest(view.getUserName(), view.getSessionId()
			, view.getUserPhone(), curLock.getLockid() + "", "", new EmptyObserver<UserMsgPush>
			() {
			@Override
			public void onNext(UserMsgPush userMsgPush) {
				view.hideLoading();
				if (userMsgPush.getRet() == Message.ok) {
					// Takes the first returned directive whose type is 3. If the payload, its list
					// or a match is absent, applyDirective receives null, so the view must accept
					// null.
					UserDirectives foundDirective = null;
					if (userMsgPush.getObj() != null && userMsgPush.getObj().getDis() != null) {
						for (UserDirectives userDirectives : userMsgPush.getObj().getDis()) {
							if (userDirectives.getType() == 3) {
								foundDirective = userDirectives;
								break;
							}
						}
					}
					view.applyDirective(foundDirective);
				} else {
					int resId = ErrorMessageMapper.getErrorStringRes(userMsgPush.getRet());
					view.showMessageRes(resId);
				}
			}

			@Override
			public void onError(Throwable e) {
				view.hideLoading();
				view.showMessageRes(R.string.request_error);
			}
		}, clearSession());
		request.execute();
	}

	public void removeDirective(UserDirectives directive) {
		// A null directive is ignored before any loading indicator is shown.
		if (directive == null) {
			return;
		}
		view.showLoading();
		SmartLock curLock = view.getLock();
		SetDirectivesRequest request = new SetDirectivesRequest(view.getUserName(), view
			.getSessionId(), view.getUserPhone(), view.getHome().getId() + "", curLock
			.getLockid() + "", directive, null, new EmptyObserver<ApiResponse>() {
			// The response is not inspected: success and failure both only hide the loading
			// indicator, and the view is not refreshed here.
			@Override
			public void onNext(ApiResponse apiResponse) {
				view.hideLoading();
			}

			@Override
			public void onError(Throwable e) {
				view.hideLoading();
			}
		}, clearSession());
		request.execute();
	}
}
