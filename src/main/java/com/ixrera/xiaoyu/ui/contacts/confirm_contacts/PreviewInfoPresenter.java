/*
 * Builds an edit-person request from the data the bound view exposes, sends it as a multipart
 * upload and reports the result back to the view. bindView must be called before onRequestData,
 * since every field is read through mView. onDestroy clears mView, and both callbacks return early
 * once it is null, so a late response does not reach a finished screen. Success is judged by the
 * ret field of the JSON body: Message.ok leads to responseAdd with the parsed obj, and any other
 * value goes to showErrorMsg. A local head image, when given, is attached as an extra file part.
 */
package com.ixrera.xiaoyu.ui.contacts.confirm_contacts;

import android.support.annotation.NonNull;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.okhttp.FileRequestBody;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 预览信息
 */

public class PreviewInfoPresenter extends BasePresenter implements PreviewInfoContract.Presenter {
    /**
     * Set by bindView and cleared by onDestroy; read by onRequestData and by the network
     * callbacks.
     */
    private PreviewInfoContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (PreviewInfoContract.View) view;
    }

    @Override
    public void unbindView() {
        // Only disposes; mView is kept until onDestroy, which the activity calls right after.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        Person person = new Person();
        person.setAlias(mView.getRemark());
        // A positive id in add mode is replaced by -1; otherwise the view's id is sent unchanged.
        // For example, from 1 with personId 42 sends 42, and from 0 leaves personId at 0, so 0 is
        // sent.
        if (mView.isAdd() && mView.getPersonId() > 0) {//新增成员
            person.setPersonId(-1);//设置人员为不存在
        } else {//关联成员
            person.setPersonId(mView.getPersonId());
        }
        person.setName(mView.getNickName());
        person.setPrimaryPhone(mView.getPhone());
        final EditPersonData personData = new EditPersonData();
        personData.setPersonInfo(person);
        // The current user is serialized and parsed back to act as the modifier; if serialization
        // gives an empty string, no user info is attached and the request continues.
        String userStr = ObjectSerialize.serialize(mView.getUser_2());//设置修改者信息
        if (StringUtil.isNotEmpty(userStr)) {
            User user = User.parse(userStr);
            // A user whose primary person id is below 1 cannot submit: the view is told to enter
            // their own info, the spinner is stopped and no request is sent.
            if (user.getPrimarypersonid() < 1) {
                mView.showMsg(R.string.please_input_your_info);
                mView.closeLoading();
                return;
            }
            personData.setUserInfo(user);
        }
        personData.setPrimary(0);
        ApiManager.BaseRetrofitCallback<Object> callback = new ApiManager.BaseRetrofitCallback<Object>() {
            @Override
            public void onSuccess(Call<Object> call, Response<Object> response) {
                if (mView == null) {
                    return;
                }
                mView.closeLoading();
                try {
                    // The body is turned into text with String.valueOf and parsed as JSON; a parse
                    // error or a missing ret or obj key lands in the catch block and is only
                    // logged, so the user sees no message.
                    JSONObject obj = new JSONObject(String.valueOf(response.body()));
                    if (Message.ok == obj.getInt("ret")) {
                        if (personData.getPrimary() == 0) {
                            String str = obj.getString("obj");
                            // An empty obj string leaves the screen open with no result.
                            if (StringUtil.isNotEmpty(str)) {
                                EditPersonData editPersonData = EditPersonData.parse(str);
                                mView.responseAdd(editPersonData);
                            }
                        }
                    } else {
                        mView.showErrorMsg(obj.getInt("ret"));
                    }
                } catch (Exception e) {
                    // The callback returns early if onDestroy has already cleared mView.
                    LogUtils.v("", e + "  response:" + response);
                }
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable e) {
                if (mView == null) {
                    return;
                }
                mView.closeLoading();
                e.printStackTrace();
                mView.showMsg(R.string.cannotconnectserver);
                LogUtils.e("--->", "onError", e);
            }
        };
        List<MultipartBody.Part> files = new ArrayList<>();
        // The three form fields are sent in both branches; only the file part differs.
        MultipartBody.Part deviceId = MultipartBody.Part.createFormData("deviceid", mView.getDeviceID());
        MultipartBody.Part sessionId = MultipartBody.Part.createFormData("sessionId", mView.getSessionID());
        MultipartBody.Part editPerson = MultipartBody.Part.createFormData("editPerson", ObjectSerialize.serialize(personData));
        files.add(deviceId);
        files.add(sessionId);
        files.add(editPerson);
        if (StringUtil.isNullOrEmpty(mView.getHead())) {//头像为空
            ApiManager.getInstance().getBaseApi().modifyPersonalInfo(files).enqueue(callback);
        } else {
            // The head path is read as a local file, and its body is wrapped together with the
            // callback in FileRequestBody before being added as the "file" part.
            File file = new File(mView.getHead());
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //封装上传图片请求体
            FileRequestBody<Object> requestUploadProgress = new FileRequestBody<>(fileBody, callback);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestUploadProgress);
            files.add(part);
            ApiManager.getInstance().getBaseApi().modifyPersonalInfo(files).enqueue(callback);
        }
    }
}
