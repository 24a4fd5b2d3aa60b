/*
 * Runs two requests for the device management screen and reports their outcomes to the bound view.
 * onRequestData sends the device id, session id, phone number and client version as a serialized
 * LoginData to the login endpoint through RxJava. On success it caches the card types and
 * provinces on the application and passes the parsed data to the view. registerPerson builds a
 * Person for the current user, wraps it with the user in EditPersonData, and posts it as a
 * multipart form through a Retrofit callback. bindView must run before either request, because
 * both read the device id from mView; onDestroy clears the view.
 */
package com.ixrera.xiaoyu.ui.main.device_management_main;

import android.support.annotation.NonNull;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.PersonCardType;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DeviceManagementMainPresenter extends BasePresenter implements DeviceManagementMainContract.Presenter {
    /**
     * Set by bindView and set to null by onDestroy; the registerPerson callbacks check it for null
     * because they can arrive after onDestroy.
     */
    private DeviceManagementMainContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast throws ClassCastException if the passed view does not implement the contract's
        // View.
        mView = (DeviceManagementMainContract.View) view;
    }

    @Override
    public void onRequestData() {
        LoginData data = new LoginData();
        data.setDeviceId(mView.getDeviceID());
        data.setSessionId(GlobalParams.getSessionId());
        data.setUserName(mView.getMobilePhone());
        //客户端当前版本号
        data.setDeviceVersion(mView.getDeviceVersion());
        //capacity表示map的初始化空间大小
        Map<String, String> param = new HashMap<>(CommonUtils.initialCapacity(1));
        // The whole request is one form entry named "param" whose value is the serialized
        // LoginData.
        param.put("param", ObjectSerialize.serialize(data));
        ApiManager.getInstance().getBaseApi()
                .login(param)
                .compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets unbindView's dispose() cancel a
                        // pending login.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        try {
                            // The body is turned into text with String.valueOf and parsed as JSON;
                            // a body that is not a JSON object throws, is only logged, and reaches
                            // no view method.
                            JSONObject object = new JSONObject(String.valueOf(value));
                            // A missing "ret" or "obj" key throws JSONException, which is caught
                            // and logged below; any ret other than Message.ok goes to
                            // showErrorMsg.
                            if (Message.ok == object.getInt("ret")) {
                                String response = object.getString("obj");
                                try {
                                    LoginData loginData = LoginData.parse(response);
                                    // A null parse result ends the call silently, with no view
                                    // callback.
                                    if (loginData != null) {
                                        // The lists are stored before loginResponse runs, so code
                                        // the view runs from that callback already finds them on
                                        // the application.
                                        BaseApplication.getInstance().setPersonCardTypes(loginData.getPersonCardTypeList());
                                        BaseApplication.getInstance().setProvinces(loginData.getProvinceList());
                                        mView.loginResponse(loginData);
                                    }
                                } catch (Exception e) {
                                    LogUtils.v("MainLoginPresenter", e + "  response:" + value);
                                }
                            } else {
                                mView.showErrorMsg(object.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("MainLoginPresenter", e + "  response:" + value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("MainLoginPresenterRequest--->", "onError", e);
                        mView.showIntMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void registerPerson() {
        User user = BaseApplication.getInstance().getCurrentUser();
        Person person = BaseApplication.getInstance().getCurrentPerson();
        // With no current user nothing is sent and the view is not told.
        if (user == null) {
            return;
        }
        // With no cached person, a minimal one is built whose primary phone and alias are both the
        // user's phone, with a blank sex.
        if (person == null) {
            person = new Person();
            person.setPrimaryPhone(user.getPhone());
            person.setAlias(user.getPhone());
            person.setSex(' ');
        } else if (StringUtil.isNotEmpty(person.getAlias())) {
            person = Person.copy(person);
            person.setStatus(1);
        } else {
            person = Person.copy(person);
        }
        // Every request uses person id -1 and the user's card number; a null or empty card number
        // switches the card type to PersonCardType.other.
        person.setPersonId(-1L);
        person.setPersonCardIDNo(user.getPersoncardidno());
        if (StringUtil.isNullOrEmpty(user.getPersoncardidno())) {
            person.setPersonCardType(PersonCardType.other);
        } else {
            person.setPersonCardType(user.getPersonCardType());
        }

        final EditPersonData data = new EditPersonData();

        data.setPersonInfo(person);
        data.setUserInfo(user);
        // Primary is fixed at 1 here, so the check in onSuccess always passes and "obj" always
        // reaches addResponse.
        data.setPrimary(1);

        ApiManager.BaseRetrofitCallback callback = new ApiManager.BaseRetrofitCallback<Object>() {
            @Override
            public void onSuccess(Call<Object> call, Response<Object> response) {
                if (mView == null) {
                    return;
                }
                mView.closeLoading();
                try {
                    // The body is parsed the same way as in onRequestData; a parse failure is only
                    // logged, after loading has already been closed.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    if (Message.ok == object.getInt("ret")) {
                        if (1 == data.getPrimary()) {
                            String aliasResponse = object.getString("obj");
                            mView.addResponse(aliasResponse);
                        }
                    } else {
                        mView.showErrorMsg(object.getInt("ret"));
                    }
                } catch (Exception e) {
                    LogUtils.v("Request", e + "  response:" + response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.closeLoading();
                t.printStackTrace();
                LogUtils.e("Request--->", "onError", t);
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
            }

        };
        // The session is checked only after the callback is built; a null or empty session id
        // returns without any request.
        String sessionId = GlobalParams.getSessionId();
        if (StringUtil.isNullOrEmpty(sessionId)) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Three form fields are sent: deviceid, sessionId, and editPerson holding the serialized
        // EditPersonData.
        MultipartBody.Part part = MultipartBody.Part.createFormData("deviceid", mView.getDeviceID());
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("sessionId", sessionId);
        MultipartBody.Part part4 = MultipartBody.Part.createFormData("editPerson", ObjectSerialize.serialize(data));

        parts.add(part);
        parts.add(part2);
        parts.add(part4);
        // enqueue runs asynchronously and the Call is not added to the disposables, so unbindView
        // does not cancel it.
        ApiManager.getInstance().getBaseApi().modifyPersonalInfo(parts).enqueue(callback);
    }


    @Override
    public void unbindView() {
        // Only the Rx subscriptions are disposed; mView stays set until onDestroy.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
