/*
 * Fragment base that supplies session accessors and feedback helpers on top of the BaseFragment
 * imported from app.ui. Each getter reads one field of the GlobalParams singleton; loading goes
 * through LoadingDialogManager and messages through ToastUtils, both using getContext2().
 */
package app.base;

import android.content.Context;

import app.ui.BaseFragment;

import app.util.ToastUtils;
import app.data.GlobalParams;
import app.util2.LoadingDialogManager;

import com.ralbedex.entity.Person;
import com.ixrera.frame.base.mvp.BasePresenter;

public abstract class SessionViewBase<P extends BasePresenter> extends BaseFragment<P> {
    /**
     * Single context source for the loading and toast helpers below.
     */
    public Context getContext2() {
        return getContext();
    }

    public Person getPerson() {
        return GlobalParams.getInstance().getPerson();
    }

    /**
     * Reads the device version, the same value getSessionUserId() returns.
     */
    public String getToken() {
        return GlobalParams.getInstance().getDeviceVersion();
    }

    /**
     * Reads GlobalParams' device id.
     */
    public String getUserName() {
        return GlobalParams.getInstance().getDeviceId();
    }

    public String getSessionId() {
        return GlobalParams.getInstance().getSessionId();
    }

    /**
     * Reads GlobalParams' user id.
     */
    public String getUserPhone() {
        return GlobalParams.getInstance().getUserId();
    }

    public void showLoading() {
        LoadingDialogManager.showLoadingDialog(getContext2());
    }

    public void hideLoading() {
        LoadingDialogManager.dismissLoadingDialog();
    }

    public void showMessageRes(int resId) {
        ToastUtils.showToastResMessage(getContext2(), resId);
    }

    public void showMessage(String message) {
        ToastUtils.showToastMessage(getContext2(), message);
    }

    /**
     * Returns GlobalParams' device version under the user id name, as the activity base does.
     */
    public String getSessionUserId() {
        return GlobalParams.getInstance().getDeviceVersion();
    }

    /**
     * Finishes the host activity; no stored session data is cleared here.
     */
    public void clearSession() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
