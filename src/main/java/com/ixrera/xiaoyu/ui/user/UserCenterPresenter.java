/*
 * Loads the signed-in user's head image for the user-center view. onRequestData checks the ids the
 * view supplies, downloads the image with RxJava, decodes it and hands the bitmap to the view,
 * ending the view's loading state on every outcome. The view must be bound with bindView before a
 * request. unbindView disposes pending requests and must run before onDestroy clears the view, or
 * a late callback would hit a null view.
 */
package com.ixrera.xiaoyu.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 个人中心 Presenter
 */
public class UserCenterPresenter extends BasePresenter implements UserCenterContract.Presenter {
    private UserCenterContract.View mView;

    @Override
    public void bindView(ImpBaseView mvpView) {
        // The cast throws if the bound view does not implement UserCenterContract.View.
        mView = (UserCenterContract.View) mvpView;
    }

    @Override
    public void unbindView() {
        // Disposes the subscriptions added with addDisposable, so no callback runs afterward.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        // Any negative id, such as the -1 the fragment returns when nobody is signed in, or an
        // empty device id ends loading and sends nothing.
        if (StringUtil.isNullOrEmpty(mView.getDeviceID()) ||
                mView.getUserId() < 0 ||
                mView.getUserId() == -1 ||
                mView.getPersonId() < 0 ||
                mView.getPersonId() == -1) {
            mView.closeLoading();
            return;
        }
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(5));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        // Ids go out as decimal strings; for example, user id 42 becomes "42".
        map.put("operatorId", mView.getUserId() + "");
        map.put("personId", mView.getPersonId() + "");
        // The streamed body is read into memory on the io scheduler, and the callbacks below run
        // on the main thread, where the view methods touch widgets.
        ApiManager.getInstance().getBaseApi().downloadImage(map)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody apply(ResponseBody responseBody) throws IOException {
                        // bytes() drains and closes the network stream, and the new body keeps the
                        // original content type.
                        return ResponseBody.create(responseBody.contentType(), responseBody.bytes());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that unbindView can cancel it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Loading ends before decoding, so it also ends for an empty body.
                        mView.closeLoading();
                        if (responseBody != null) {
                            try {
                                // the body, read into memory above, can only be read once
                                byte[] bytes = responseBody.bytes();
                                if (bytes.length > 0) {
                                    // decodeByteArray yields null for bytes that are not an image,
                                    // and the view ignores a null bitmap.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    mView.responseLoadImage(bitmap);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }
}
