/*
 * Backs the real-name fill screen with two server requests whose results go to the bound view.
 * onRequestData looks up a person by the ID number from the view through an RxJava request.
 * matchFaceAndId uploads the head photo and identity fields as a multipart Retrofit call to match
 * the face against the ID. Both read a JSON body with "ret" and "obj", hand the parsed object to
 * the view on success, and pass any other ret code to showErrorMsg. bindView must run before
 * either request because both use mView. onDestroy cancels the pending match call and clears the
 * view.
 */
package com.ixrera.xiaoyu.ui.user.realname.fill;

import android.support.annotation.NonNull;

import com.ralbedex.entity.Person;
import com.ralbedex.idresponseRuozhtong.IDResponseRuoZhTong;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.okhttp.FileRequestBody;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FillRealNamePresenter extends BasePresenter implements FillRealNameContract.Presenter{

    private FillRealNameContract.View mView;

    /**
     * Holds the in-flight face-match call so onDestroy can cancel it; each matchFaceAndId call
     * replaces it.
     */
    private Call<Object> mMatchCall;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast throws ClassCastException if the view does not implement
        // FillRealNameContract.View.
        mView = (FillRealNameContract.View)view;
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        // The match callbacks check call.isCanceled() and return early, so after this cancel they
        // do not touch mView, which is set to null just below.
        if(mMatchCall != null){
            mMatchCall.cancel();
        }
        mView = null;
    }

    @Override
    public void onRequestData(){
        Person currentPerson = BaseApplication.getInstance().getCurrentPerson();
        // With no current person nothing is sent; only the loading indicator is closed.
        if(currentPerson == null){
            mView.closeLoading();
            return;
        }
        // Sized for the six entries put below.
        Map<String,String> map = new HashMap<>(CommonUtils.initialCapacity(6));
        map.put("deviceid",mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorPersonId",currentPerson.getPersonid()+"");
        map.put("operatorId",BaseApplication.getInstance().getCurrentUser().getUserId()+"");
        // personId is sent as the fixed string "-1"; the only person-specific input taken from the
        // view is the ID card number.
        map.put("personId","-1");
        map.put("personCardIDNo",mView.getIdNumber());
        // keep the session id out of the log
        Map<String,String> logMap = new HashMap<>(map);
        logMap.remove("sessionId");
        LogUtils.showLog(logMap.toString());
        ApiManager.getInstance().getBaseApi()
                .queryPersonInfo(map)
                .compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Loading is closed before parsing, so it closes on success, on an error
                        // code and on a parse failure alike.
                        mView.closeLoading();
                        try {
                            // The body is turned back into text with String.valueOf; a body that
                            // is not JSON, or lacks "ret" or "obj", throws and is only logged, so
                            // the view gets neither data nor an error.
                            JSONObject jsonObject = new JSONObject(String.valueOf(o));
                            if(Message.ok == jsonObject.getInt("ret")){
                                String object = jsonObject.getString("obj");
                                // An empty "obj" with an ok ret ends with loading closed and no
                                // data callback.
                                if(StringUtil.isNotEmpty(object)){
                                    Person person = Person.parse(object);
                                    mView.responseData(person);
                                }
                            }else {
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("",""+e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or conversion errors end in the generic cannot-connect toast
                        // rather than a server code.
                        mView.closeLoading();
                        e.printStackTrace();
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void matchFaceAndId() {
        ApiManager.BaseRetrofitCallback<Object> baseRetrofitCallback = new ApiManager.BaseRetrofitCallback<Object>() {
            @Override
            public void onSuccess(Call<Object> call, Response<Object> response) {
                // A call cancelled by onDestroy returns here, because mView may already be null.
                if(call.isCanceled()){
                    return;
                }
                mView.closeLoading();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if(Message.ok == jsonObject.getInt("ret")){
                        String object = jsonObject.getString("obj");
                        if(StringUtil.isNotEmpty(object)){
                            IDResponseRuoZhTong responseRuoZhTong = IDResponseRuoZhTong.parse(object);
                            mView.responseMatchFaceAndId(responseRuoZhTong);
                        }
                    }else {
                        mView.showErrorMsg(jsonObject.getInt("ret"));
                    }
                } catch (Exception e) {
                    LogUtils.v("",e+"  response:"+response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable throwable) {
                if(call.isCanceled()){
                    return;
                }
                mView.closeLoading();
                throwable.printStackTrace();
                mView.showToastMsg(R.string.cannotconnectserver);
                LogUtils.e("--->","onError",throwable);
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
            }
        };
        // Without a head photo path nothing is uploaded; the view gets the invalid_parameter
        // message instead.
        if(StringUtil.isNullOrEmpty(mView.getHead())){
            mView.closeLoading();
            mView.showToastMsg(Message.invalid_parameter);
        }else{
            File file = new File(mView.getHead());
            // The whole file becomes the body, typed as multipart/form-data.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The same callback is given to FileRequestBody and later to enqueue, so one object
            // receives both the upload wrapper and the response.
            FileRequestBody fileRequestBody = new FileRequestBody<>(body, baseRetrofitCallback);


            List<MultipartBody.Part> files = new ArrayList<>();

            MultipartBody.Part part = MultipartBody.Part.createFormData("deviceid", mView.getDeviceID());
            MultipartBody.Part part1 = MultipartBody.Part.createFormData("sessionId", GlobalParams.getSessionId());
            MultipartBody.Part part2 = MultipartBody.Part.createFormData("operatorPersonId", ""+ BaseApplication.getInstance().getCurrentPerson().getPersonid());
            MultipartBody.Part part3 = MultipartBody.Part.createFormData("operatorId", ""+BaseApplication.getInstance().getCurrentUser().getUserId());
            // Unlike onRequestData, personId here is the current person's id, the same value as
            // operatorPersonId.
            MultipartBody.Part part4 = MultipartBody.Part.createFormData("personId", ""+ BaseApplication.getInstance().getCurrentPerson().getPersonid());
            MultipartBody.Part part5 = MultipartBody.Part.createFormData("personCardIDNo", mView.getIdNumber());
            MultipartBody.Part part6 = MultipartBody.Part.createFormData("name", mView.getName());
            // The file part carries the file's own name as its filename.
            MultipartBody.Part part7 = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);

            files.add(part);
            files.add(part1);
            files.add(part2);
            files.add(part3);
            files.add(part4);
            files.add(part5);
            files.add(part6);
            files.add(part7);

            LogUtils.showLog(files.toString());
            // Stored before enqueue so that onDestroy can cancel the request while it is still
            // running.
            mMatchCall = ApiManager.getInstance().getBaseApi()
                    .matchFaceAndId(files);
            mMatchCall.enqueue(baseRetrofitCallback);
        }

    }



}
