/*
 * Loads the current person's details from the server for the view. onRequestData builds a request
 * map from the app-wide current person and user, the session ID and the device ID. It logs the map
 * without the session ID, calls queryPersonInfo on an IO-to-main scheduler, and on success parses
 * the "obj" JSON into a Person for the view. Each subscription is registered so that unbindView's
 * dispose can cancel it. bindView must run before onRequestData, and onDestroy sets the view to
 * null.
 */
package com.ixrera.xiaoyu.ui.user.authentication_success;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.Message;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Title: 实现层
 */

public class AuthenticationSuccessPresenter extends BasePresenter implements AuthenticationSuccessContract.Presenter {

    /**
     * Set by bindView and set to null by onDestroy; onRequestData and every callback below use it
     * without a null check.
     */
    private AuthenticationSuccessContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (AuthenticationSuccessContract.View) view;
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        Person currentPerson = BaseApplication.getInstance().getCurrentPerson();
        // With no current person there is nothing to query, so only the spinner is stopped.
        if (currentPerson == null) {
            mView.closeLoading();
            return;
        }
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(8));
        map.put("deviceid", mView.getDeviceID());
        // 会话ID
        map.put("sessionId", GlobalParams.getSessionId());
        // 操作人个人ID
        map.put("operatorPersonId", currentPerson.getPersonid() + "");
        // 操作人用户id
        map.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId() + "");

        // 个人ID
        map.put("personId", currentPerson.getPersonid() +"");
        // 证件类型
        map.put("personcardtype", currentPerson.getPersonCardType() + "");
        // 证件号
        map.put("personCardIDNo", currentPerson.getPersonCardIDNo() ==null ? "" : currentPerson.getPersonCardIDNo());
        // 指纹图片（base64）
        map.put("fingerPrint0", "");

        // 日志中不输出会话ID
        Map<String, String> logMap = new HashMap<>(map);
        // The copy lets the session ID be removed for logging while the request map keeps it.
        logMap.remove("sessionId");
        LogUtils.showLog(logMap.toString());

        ApiManager.getInstance().getBaseApi()
                .queryPersonInfo(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets dispose() in unbindView cancel this
                        // request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object s) {
                        // 不论成功或失败都停止刷新
                        mView.closeLoading();
                        try {
                            JSONObject jo = new JSONObject(String.valueOf(s));
                            // Only ret equal to Message.ok is parsed; an empty "obj" shows
                            // nothing, and any other ret is passed to showErrorMsg as the message
                            // ID.
                            if (Message.ok == jo.getInt("ret")) {// 请求成功
                                String obj = jo.getString("obj");
                                if (StringUtil.isNotEmpty(obj)) {
                                    Person person = Person.parse(obj);
                                    mView.responseData(person);

                                }
                            } else {
                                mView.showErrorMsg(jo.getInt("ret"));
                            }
                        } catch (Exception e) {
                            // Malformed JSON, a missing key, or an exception from Person.parse or
                            // the view callbacks is only logged here, and the screen keeps its
                            // current contents.
                            LogUtils.v("", e + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 停止刷新
                        mView.closeLoading();
                        e.printStackTrace();
                        // On a network or stream error, the spinner is stopped and the user sees a
                        // cannot-connect message.
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        // Stops the spinner again after onNext; this is harmless because the view
                        // only sets refreshing to false.
                        mView.closeLoading();
                    }
                });
    }
}
