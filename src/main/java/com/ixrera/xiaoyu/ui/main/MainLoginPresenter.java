/*
 * Runs login and person-registration requests for a bound MainLoginContract.View. onRequestData
 * serializes a LoginData holding the device id, session id, phone and device version into one
 * "param" field and calls the login API. On success it stores the card types and provinces in the
 * application and hands the parsed data to the view. registerPerson builds a Person from the
 * current user, wraps it in EditPersonData marked primary, and uploads it as a multipart form. The
 * "obj" string returned goes to addResponse. bindView must come before either request; onDestroy
 * clears the view.
 */
package com.ixrera.xiaoyu.ui.main;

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

public class MainLoginPresenter extends BasePresenter implements MainLoginContract.Presenter
{
    /**
     * Set by bindView and cleared in onDestroy; both request paths read it.
     */
    private MainLoginContract.View mView;

    @Override
    public void bindView(ImpBaseView view)
    {
        // A view that does not implement MainLoginContract.View causes a ClassCastException here.
        this.mView = (MainLoginContract.View) view;
    }

    /**
     * 请求数据
     */
    @Override
    public void onRequestData()
    {
        LoginData loginData = new LoginData();
        loginData.setDeviceId(mView.getDeviceID());
        loginData.setSessionId(GlobalParams.getSessionId());
        loginData.setUserName(mView.getMobilePhone());
        loginData.setDeviceVersion(mView.getDeviceVersion());
        // The map is sized through CommonUtils.initialCapacity for its single "param" entry.
        Map<String, String> bodyMap = new HashMap<>(CommonUtils.initialCapacity(1));
        String param = ObjectSerialize.serialize(loginData);
        bodyMap.put("param", param);
        // Only the key set is logged, so the serialized parameter holding the session id does not
        // reach the log.
        LogUtils.showLog("main---->" + bodyMap.keySet().toString());
        ApiManager.getInstance().getBaseApi()
            .login(bodyMap)
            .compose(RxSchedulerHelper.<Object>ioMain())
            .subscribe(new Observer<Object>()
            {
                @Override
                public void onSubscribe(Disposable d)
                {
                    // Registering the subscription lets the dispose call in unbindView cancel it.
                    addDisposable(d);
                }

                @Override
                public void onNext(Object response)
                {
                    try
                    {
                        // The response is turned into text with String.valueOf and parsed as JSON;
                        // it should contain an int "ret" and, on success, an "obj" string.
                        JSONObject msg = new JSONObject(String.valueOf(response));
                        if (Message.ok == msg.getInt("ret"))
                        {
                            String obj = msg.getString("obj");
                            try
                            {
                                // If parsing fails or gives null, the view receives no login
                                // result; the error is only logged.
                                LoginData data = LoginData.parse(obj);
                                if (data != null)
                                {
                                    BaseApplication.getInstance().setPersonCardTypes(data.getPersonCardTypeList());
                                    BaseApplication.getInstance().setProvinces(data.getProvinceList());
                                    mView.loginResponse(data);
                                }
                            }
                            catch (Exception e)
                            {
                                LogUtils.v("MainLoginPresenter", e + "  response:" + response);
                            }
                        }
                        else
                        {
                            // Any ret other than Message.ok is passed to the view's error handler.
                            mView.showErrorMsg(msg.getInt("ret"));
                        }
                    }
                    catch (Exception e)
                    {
                        // Malformed JSON or a missing "ret" key ends up here and is only logged.
                        LogUtils.v("MainLoginPresenter", e + "  response:" + response);
                    }
                }

                @Override
                public void onError(Throwable e)
                {
                    LogUtils.e("MainLoginPresenterRequest--->", "onError", e);
                    // Loading is closed here as well because onComplete is not called after
                    // onError.
                    mView.showIntMsg(R.string.cannotconnectserver);
                    mView.closeLoading();
                }

                @Override
                public void onComplete()
                {
                    // On the normal path the spinner is closed here, after onNext.
                    mView.closeLoading();
                }
            });
    }

    /**
     * 注册人员
     */
    @Override
    public void registerPerson()
    {
        final User users = BaseApplication.getInstance().getCurrentUser();
        Person person = BaseApplication.getInstance().getCurrentPerson();
        // Without a current user nothing is sent and no callback runs.
        if (users == null) return;

        // A new person uses the user's phone as both primary phone and alias, and sex is set to a
        // blank char.
        if (person == null)
        {
            person = new Person();
            person.setPrimaryPhone(users.getPhone());
            person.setAlias(users.getPhone());
            person.setSex(' ');
        }
        else
        {
            // The stored person is copied before it is edited; one with an alias is also
            // re-activated.
            person = Person.copy(person);
            if (StringUtil.isNotEmpty(person.getAlias()))
            {
                person.setStatus(1);
            }
        }

        // The id is always set to -1, and the card number always comes from the user; a null or
        // empty number falls back to PersonCardType.other, and otherwise the user's card type is
        // used.
        person.setPersonId(-1L);
        person.setPersonCardIDNo(users.getPersoncardidno());
        if (StringUtil.isNullOrEmpty(users.getPersoncardidno()))
        {
            person.setPersonCardType(PersonCardType.other);
        }
        else
        {
            person.setPersonCardType(users.getPersonCardType());
        }

        final EditPersonData personData = new EditPersonData();
        personData.setPersonInfo(person);
        personData.setUserInfo(users);
        // Primary is set to 1, so the success branch below always passes "obj" to addResponse.
        personData.setPrimary(1);
        ApiManager.BaseRetrofitCallback<Object> callback = new ApiManager.BaseRetrofitCallback<Object>()
        {
            @Override
            public void onSuccess(Call<Object> call, Response<Object> response)
            {
                // A view cleared by onDestroy makes the callback return without touching any UI.
                if (mView == null) return;
                mView.closeLoading();
                try
                {
                    JSONObject msg = new JSONObject(String.valueOf(response.body()));
                    if (Message.ok == msg.getInt("ret"))
                    {
                        // This is always true for this request, because primary was fixed at 1
                        // above.
                        if (1 == personData.getPrimary())
                        {
                            // 登陆自动注册户主
                            String obj = msg.getString("obj");
                            mView.addResponse(obj);
                        }
                    }
                    else
                    {
                        mView.showErrorMsg(msg.getInt("ret"));
                    }
                }
                catch (Exception e)
                {
                    LogUtils.v("Request", e + "  response:" + response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable e)
            {
                if (mView == null) return;
                mView.closeLoading();
                e.printStackTrace();
                LogUtils.e("Request--->", "onError", e);
            }

            @Override
            public void onLoading(long total, long progress)
            {
                super.onLoading(total, progress);
            }
        };


        // With no session the method returns before sending; the callback built above is never
        // used.
        String sessionId = GlobalParams.getSessionId();
        if (StringUtil.isNullOrEmpty(sessionId)) return;
        List<MultipartBody.Part> mParts = new ArrayList<>();
        // The form has three fields: the device id, the session id and the serialized
        // EditPersonData under "editPerson".
        MultipartBody.Part part = MultipartBody.Part.createFormData("deviceid", mView.getDeviceID());
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("sessionId", sessionId);
        MultipartBody.Part part3 = MultipartBody.Part.createFormData("editPerson", ObjectSerialize.serialize(personData));
        mParts.add(part);
        mParts.add(part2);
        mParts.add(part3);

        ApiManager.getInstance().getBaseApi()
            .modifyPersonalInfo(mParts)
            .enqueue(callback);
    }

    @Override
    public void unbindView()
    {
        // Disposes what was added through addDisposable, which includes the login subscription;
        // the registration call is enqueued through Retrofit and is not added there.
        dispose();
    }

    @Override
    public void onDestroy()
    {
        // After this the registration callbacks see a null view and skip all UI work.
        mView = null;
    }
}
