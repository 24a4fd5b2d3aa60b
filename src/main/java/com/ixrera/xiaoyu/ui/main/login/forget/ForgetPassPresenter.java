/*
 * Runs the Next step of password recovery. It shows loading, then sends the view's phone and
 * device details through the interactor. When the reply comes it hides loading and either moves
 * the view to the reset step or shows the check-code error.
 */
package com.ixrera.xiaoyu.ui.main.login.forget;

import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ObserverCallback;
import com.ixrera.xiaoyu.utils.LogUtils;

import org.json.JSONObject;

public class ForgetPassPresenter {

    private ForgetPassContract.IForgetPassView view;
    ForgetPassInteractor interactor;
    public ForgetPassPresenter(ForgetPassContract.IForgetPassView view) {
        this.view = view;

        interactor = new ForgetPassInteractor();
    }

    public void execNext() {
        view.showLoading();
        interactor.doNext(view.getInputPhone(), view.getDeviceId_2(), view.getDeviceVersion(),
                new ObserverCallback<Object>() {
                    @Override
                    public void onNext(Object response) {

                        view.hideLoading();

                        try {
                            JSONObject json = new JSONObject(String.valueOf(response));
                            // Success needs the response's "ret" to equal Message.ok. Any other
                            // value shows the same error toast as a network failure.
                            if (Message.ok != json.getInt("ret")) {
                                view.showToastMsg(R.string.error_checkcode);
                            } else {
                                view.toResetInterface();
                            }

                        } catch (Exception ex) {
                            // A response that is not JSON, or has no int "ret", is only logged, so
                            // loading is hidden but the user sees no message.
                            LogUtils.v("verificationCodeRequest", ex.toString() + "  data:" + response);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        view.hideLoading();
                        view.showToastMsg(R.string.error_checkcode);

                    }
                });
    }


}
