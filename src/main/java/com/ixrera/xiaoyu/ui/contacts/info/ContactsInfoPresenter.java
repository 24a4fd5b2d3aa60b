/*
 * Deletes the shown contact on the server and reports the outcome back to the bound view.
 * onRequestData builds the request from the view's device id and person id plus the session and
 * current user. It then parses the JSON reply into either a Person array or an error code. The
 * subscription is registered with addDisposable and released in unbindView, and onDestroy drops
 * the view.
 */
package com.ixrera.xiaoyu.ui.contacts.info;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.Message;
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

public class ContactsInfoPresenter extends BasePresenter implements ContactsInfoContact.Presenter {
    /**
     * Set by bindView and nulled by onDestroy; the request callbacks dereference it, so they must
     * not run after onDestroy.
     */
    private ContactsInfoContact.View mView;

    @Override
    public void bindView(ImpBaseView mImpBaseView) {
        // The view must implement ContactsInfoContact.View, or this cast throws
        // ClassCastException.
        mView = (ContactsInfoContact.View) mImpBaseView;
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
        // The map is sized for the four parameters put below.
        Map<String, String> param = new HashMap<>(CommonUtils.initialCapacity(4));
        param.put("deviceid", mView.getDeviceID());
        param.put("sessionId", GlobalParams.getSessionId());
        param.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        param.put("personId", "" + mView.getPersonID());
        // keep the session id out of the log
        Map<String, String> logParam = new HashMap<>(param);
        logParam.remove("sessionId");
        LogUtils.showLog("del map param----->" + logParam.toString());
        ApiManager.getInstance().getBaseApi().delContact(param).compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        // The spinner stops as soon as any reply arrives, before parsing, so a
                        // parse failure below still leaves the view idle.
                        mView.closeLoading();
                        JSONObject obj;
                        try {
                            // The reply is read as JSON text. When "ret" equals Message.ok, the
                            // "obj" field is parsed as the remaining contacts; any other ret value
                            // is passed to showErrorMsg as a message id.
                            obj = new JSONObject(String.valueOf(value));
                            if (Message.ok == obj.getInt("ret")) {
                                Person[] persons = Person.parseArray(obj.getString("obj"));
                                mView.responseDelContact(persons);
                            } else {
                                mView.showErrorMsg(obj.getInt("ret"));
                            }
                        } catch (Exception e) {
                            // A malformed reply is only logged, so the user sees no message for
                            // it.
                            LogUtils.v("remove", e.toString() + "  response:" + value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows the cannot-connect message.
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete also closes the spinner; closeLoading's own check makes this
                        // repeat harmless.
                        mView.closeLoading();
                    }
                });
    }


}
