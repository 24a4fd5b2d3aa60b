/*
 * Downloads an image for the current user and hands the decoded Bitmap to the bound view.
 * onRequestData sends the user id and the view's location to the rent API's downloadImage. It
 * buffers the body off the main thread and then decodes it on the main thread. bindView must run
 * first because mView is read before the request starts. The subscription goes to addDisposable,
 * and unbindView calls dispose().
 */
package com.ixrera.xiaoyu.model.get_pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GetPicPresenter extends BasePresenter implements GetPicContract.Presenter {

    private GetPicContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView= (GetPicContract.View) view;
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        mView=null;
    }

    @Override
    public void onRequestData() {
        // The user id comes from the application's current user rather than from the view, so
        // getCurrentUser() must return a user when this runs.
        Map<String, String> paramMap = new HashMap<>(CommonUtils.initialCapacity(2));
        paramMap.put("userid", BaseApplication.getInstance().getCurrentUser().getUserId()+"");
        paramMap.put("location", mView.getUrl());
        // The streamed body is read into memory on the io scheduler, and the callbacks below run
        // on the main thread, where the view methods touch widgets.
        ApiManager.getInstance().getRentApi().downloadImage(paramMap)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody apply(ResponseBody responseBody) throws IOException {
                        // bytes() drains and closes the network body. The new body wraps the same
                        // bytes and content type, so the later read in onNext comes from memory
                        // instead of the connection.
                        return ResponseBody.create(responseBody.contentType(), responseBody.bytes());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // This presenter never calls showLoading. It only closes the indicator,
                        // either on the first item or on error.
                        mView.closeLoading();
                        if (responseBody != null) {
                            try {
                                // bytes() returns the body read into memory above; its
                                // IOException is only logged.
                                byte[] bytes = responseBody.bytes();
                                // decodeByteArray returns null when the bytes are not a decodable
                                // image, so responseLoadImage can receive null.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                mView.responseLoadImage(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        e.printStackTrace();
                    }

                    // Completion does nothing because onNext or onError has already closed the
                    // loading indicator.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
