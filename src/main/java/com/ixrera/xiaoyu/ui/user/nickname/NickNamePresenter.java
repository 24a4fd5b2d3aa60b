/*
 * Builds and sends the nickname change request. onRequestData takes the current user, picks either
 * a new Person with id -1 or a copy of the current person, sets its alias, wraps both in an
 * EditPersonData marked primary 1, and posts it as multipart form data with the device id and
 * session id. The callback closes the loading indicator; when ret equals Message.ok it parses
 * "obj" and passes it to responseModifyNickName, otherwise it passes ret to showErrorMsg.
 * onDestroy cancels the stored call and clears mView, which both callbacks check first.
 */
package com.ixrera.xiaoyu.ui.user.nickname;

import android.support.annotation.NonNull;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NickNamePresenter extends BasePresenter implements NickNameContract.Presenter {
    private NickNameContract.View mView;
    /**
     * Kept so onDestroy can cancel the request still in flight.
     */
    private Call<?> mModifyCall;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast requires the bound view to implement NickNameContract.View.
        this.mView = (NickNameContract.View) view;
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        if (mModifyCall != null) {
            mModifyCall.cancel();
        }
        mView = null;
    }

    @Override
    public void onRequestData() {

        //获取当前用户，用于修改昵称操作
        String userJson = ObjectSerialize.serialize(mView.getUser_2());
        if (StringUtil.isNullOrEmpty(userJson)) {
            return;
        }
        User user = User.parse(userJson);
        Person person;
        // A primary person id of 1 or less, or no current person, means a new Person with id -1
        // carrying the user's card number; the card type is copied only when that number is
        // non-empty.
        if (user.getPrimarypersonid() <= 1 || null == BaseApplication.getInstance().getCurrentPerson()) {
            person = new Person();
            person.setPersonId(-1L);
            person.setPersonCardIDNo(mView.getUser_2().getPersoncardidno());
            if (!StringUtil.isNullOrEmpty(mView.getUser_2().getPersoncardidno())) {
                person.setPersonCardType(mView.getUser_2().getPersonCardType());
            }
        } else {
            // Otherwise the current person is copied, so its other fields go out unchanged and
            // only the alias differs.
            person = Person.copy(BaseApplication.getInstance().getCurrentPerson());
        }
        person.setAlias(mView.getNickName());
        final EditPersonData personData = new EditPersonData();
        personData.setPersonInfo(person);
        personData.setUserInfo(user);
        // Primary 1 matches the check in onSuccess; only then is the reply's "obj" parsed and
        // delivered.
        personData.setPrimary(1);
        ApiManager.BaseRetrofitCallback editPersonCallback = new ApiManager.BaseRetrofitCallback<Object>() {

            @Override
            public void onSuccess(Call<Object> call, Response<Object> response) {
                if (mView == null) {
                    return;
                }
                mView.closeLoading();
                try {
                    // The body is turned into text and parsed as JSON with an integer "ret"; any
                    // parse error is caught and logged below, after the spinner is already closed.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (Message.ok == jsonObject.getInt("ret")) {
                        if (1 == personData.getPrimary()) {
                            String editPersonJson = jsonObject.getString("obj");
                            // An empty "obj" ends handling without any message to the view.
                            if (StringUtil.isNotEmpty(editPersonJson)) {
                                // This local personData holds the server's reply, not the request
                                // built above.
                                EditPersonData personData = EditPersonData.parse(editPersonJson);
                                mView.responseModifyNickName(personData);
                            }
                        }

                    } else {
                        mView.showErrorMsg(jsonObject.getInt("ret"));
                    }
                } catch (Exception e) {
                    LogUtils.v("modifyNickNameRequest", e + "  response:" + response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // After onDestroy, mView is null, so a failure arriving late is ignored.
                if (mView == null) {
                    return;
                }
                mView.closeLoading();
                t.printStackTrace();
                LogUtils.e("modifyNickNameRequest--->", "onError", t);
            }

            @Override
            public void onLoading(long total, long current) {
                super.onLoading(total, current);
            }

        };
        // Three form fields are sent: "deviceid", "sessionId", and "editPerson" holding the
        // serialized EditPersonData.
        List<MultipartBody.Part> parts = new ArrayList<>();
        MultipartBody.Part deviceImeiPart = MultipartBody.Part.createFormData("deviceid", mView.getDeviceID());
        MultipartBody.Part sessionIdPart = MultipartBody.Part.createFormData("sessionId", mView.getSessionID());
        MultipartBody.Part editPersonPart = MultipartBody.Part.createFormData("editPerson", ObjectSerialize.serialize(personData));
        parts.add(deviceImeiPart);
        parts.add(sessionIdPart);
        parts.add(editPersonPart);
        LogUtils.showLog(personData.toString());
        // The call is stored before enqueue so onDestroy can cancel it.
        mModifyCall = ApiManager.getInstance().getBaseApi().modifyPersonalInfo(parts);
        mModifyCall.enqueue(editPersonCallback);

    }
}
