/*
 * Uploads one house picture as a multipart request, using Retrofit's enqueue instead of Rx.
 * onRequestData builds a callback and wraps the file body together with that same callback in a
 * FileRequestBody. It then assembles the userid, houseid, description and file parts, enqueues the
 * call and keeps it in mUploadCall. The callback closes loading first. A reply with ret 0 goes to
 * the view, any other ret code is reported as an error, and a failure shows a cannot-connect
 * toast. onDestroy cancels the kept call and clears the view, and the callbacks check the view
 * before using it.
 */
package com.ixrera.xiaoyu.model.house_pic_upload;

import android.support.annotation.NonNull;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.okhttp.FileRequestBody;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @function 房源图片上传
 */
public class HousePicUploadPresenter extends BasePresenter implements HousePicUploadContract.Presenter {
    /**
     * Set by bindView and cleared by onDestroy; callbacks do nothing once it is null.
     */
    private HousePicUploadContract.View mView;

    /**
     * Holds only the most recently enqueued upload so that onDestroy can cancel it, and each
     * onRequestData call replaces it.
     */
    private Call<CommonObjIsIntBean> mUploadCall;

    /**
     * @param baseView
     * @function 绑定View
     */
    @SuppressWarnings("unchecked")
    @Override
    public void bindView(ImpBaseView baseView) {
        mView = (HousePicUploadContract.View) baseView;
    }

    /**
     * @function 解绑定View
     */
    @Override
    public void unbindView() {
        // Only Rx disposables are cleared here; the Retrofit call enqueued below is never
        // registered, so it is cancelled in onDestroy instead.
        dispose();
    }

    /**
     * @function 注销
     */
    @Override
    public void onDestroy() {
        // The pending upload is cancelled; its callbacks ignore a null view.
        if (mUploadCall != null) {
            mUploadCall.cancel();
            mUploadCall = null;
        }
        mView = null;
    }

    /**
     * @function 请求服务器数据
     */
    @Override
    public void onRequestData() {
        // A single callback instance serves two roles: it is handed to FileRequestBody and it is
        // the response handler passed to enqueue.
        ApiManager.BaseRetrofitCallback<CommonObjIsIntBean> baseRetrofitCallback =
                new ApiManager.BaseRetrofitCallback<CommonObjIsIntBean>() {
                    @Override
                    public void onSuccess(Call<CommonObjIsIntBean> call, Response<CommonObjIsIntBean> response) {
                        if (mView == null) {
                            return;
                        }
                        mView.closeLoading();
                        // A null body closes loading but reports nothing. A body with ret 0 counts
                        // as success, and any other ret, for example 5, goes to showErrorMsg(5).
                        if (response.body() != null) {
                            if (response.body().getRet() == 0) {
                                mView.onResponsePicUpload(response.body());
                            } else {
                                mView.showErrorMsg(response.body().getRet());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommonObjIsIntBean> call, @NonNull Throwable t) {
                        // When onDestroy cancels the call, Retrofit reports the cancellation here.
                        // onDestroy also nulls mView, so this early return skips the toast.
                        if (mView == null) {
                            return;
                        }
                        mView.closeLoading();
                        t.printStackTrace();
                        mView.showToastMsg(R.string.cannotconnectserver);
                        LogUtils.e("--->", "onError", t);
                    }

                    // Delegates straight to the base callback and adds no handling of its own for
                    // the total and progress values.
                    @Override
                    public void onLoading(long total, long progress) {
                        super.onLoading(total, progress);
                    }
                };

        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(mView.getFilePath());
        // The body reads the file from the view's path, and multipart/form-data is the content
        // type of this single part's body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        FileRequestBody fileRequestBody = new FileRequestBody(requestBody, baseRetrofitCallback);
        MultipartBody.Part userId = MultipartBody.Part.createFormData("userid",
                BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        MultipartBody.Part houseId = MultipartBody.Part.createFormData("houseid", mView.getHouseIntId() + "");
        MultipartBody.Part desc = MultipartBody.Part.createFormData("description", mView.getHouseDesc());
        // The file part is named file and carries only the last path segment as its filename, so
        // /a/b/p.jpg is sent as p.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        parts.add(userId);
        parts.add(houseId);
        parts.add(desc);
        parts.add(filePart);

        //响应
        //retrofit
        mUploadCall = ApiManager.getInstance().getRentApi().housePicUpload(parts);
        // The call runs asynchronously. It is stored before being enqueued, so onDestroy can
        // cancel it while it is still in flight.
        mUploadCall.enqueue(baseRetrofitCallback);
    }
}
