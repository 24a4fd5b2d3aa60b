/*
 * Validates a scene name taken from SceneView and saves it against a home. The name is normalized
 * and checked for emptiness and for clashes with the home's lock names. With a known home, control
 * passes straight to onHomeLoaded. Without one, an EditHomeRequest is sent. On success the
 * returned home becomes the only entry of the global home list. Every failure hides the loading
 * indicator and reports its message through view.setSceneName.
 */
package com.ixrera.lock.module.lock.scene;

import android.text.TextUtils;

import app.util.LogUtils;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.lock.scene.ScenePresenter;
import app.lock.scene.SceneView;
import app.util2.ErrorMessageMapper;
import app.util2.StringUtils;
import app.api.home.EditHomeRequest;
import app.data.GlobalParams;
import app.net.EmptyObserver;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * LockScenePresenter
 */
public class LockScenePresenter extends YMBasePresenter<SceneView> implements ScenePresenter {
	public LockScenePresenter(SceneView view) {
		super(view);
	}

	/**
	 * Each early return shows a message and happens before showLoading, so no loading indicator is
	 * left showing on those paths.
	 */
	public void saveScene() {
		String sceneName = StringUtils.normalizeSpaces(view.getSceneName());
		if (TextUtils.isEmpty(sceneName)) {
			view.showMessageRes(R.string.plz_input_scene_name);
			return;
		}

		// 是否重名
		Home home = view.getHome();
		// The comparison is exact and case-sensitive after normalization. A lock named "Home"
		// blocks the name "Home" but not "home", and locks with a null name never match.
		if (home != null && home.getLocks() != null) {
			for (HomeLock lock : home.getLocks()) {
				if (sceneName.equals(lock.getName())) {
					view.showMessageRes(R.string.lock_name_repeat);
					return;
				}
			}
		}

		// Loading is shown once for both branches; each failure path in the observer hides it
		// again.
		view.showLoading();
		// 编辑家请求
		if (home != null) {
			onHomeLoaded(home);
			return;
		}

		new EditHomeRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), sceneName,
				new EmptyObserver<ApiResponse>() {
					@Override
					public void onNext(ApiResponse t) {
						LogUtils.logResponse(t.toString());

						// Only Message.ok counts as success; any other code falls through to the
						// error mapping below.
						if (t.getRet() == Message.ok) {
							Home home = JsonUtils.fromJson(t.getObj(), Home.class);
							// A success reply whose obj does not parse into a Home is reported as
							// an add failure.
							if (home == null) {
								view.hideLoading();
								view.setSceneName(ResUtils.getString(view.getContext2(), R.string.add_faild));
								return;
							}

							// Replaces the global home list with a one-element list holding only
							// the returned home.
							List<Home> homeList = new ArrayList<>();
							homeList.add(home);
							GlobalParams.getInstance().setHomeList(homeList);
							onHomeLoaded(home);
							return;
						}

						view.hideLoading();
						// The return code is turned into a string resource through
						// ErrorMessageMapper, then resolved against the view's context.
						int stringId = ErrorMessageMapper.getErrorStringRes(t.getRet());
						String errMsg = ResUtils.getString(view.getContext2(), stringId);
						view.setSceneName(errMsg);
					}

					@Override
					public void onError(Throwable e) {
						LogUtils.logThrowable(e);

						view.hideLoading();
						String errMsg = ResUtils.getString(view.getContext2(), R.string.request_error);
						view.setSceneName(errMsg);
					}
				}, clearSession()).execute();
	}

	/**
	 * Called on both the known-home path and the successful request path; it has no body here.
	 */
	public void onHomeLoaded(Home home) {
	}
}
