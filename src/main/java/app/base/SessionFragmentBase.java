package app.base;

import android.content.Context;

import app.util.ToastUtils;
import app.data.GlobalParams;
import app.util2.LoadingDialogManager;

import com.ralbedex.entity.Person;
import com.ixrera.frame.base.mvp.BasePresenter;

/**
 * Same session accessors as SessionViewBase, but with no token getter.
 */
public abstract class SessionFragmentBase<P extends BasePresenter> extends BaseFragment<P> {
    public Context getContext2() {
        return getContext();
    }

    public Person getPerson() {
        return GlobalParams.getInstance().getPerson();
    }

    public String getUserName() {
        // Returns the device id, as SessionViewBase does.
        return GlobalParams.getInstance().getDeviceId();
    }

    public String getSessionId() {
        return GlobalParams.getInstance().getSessionId();
    }

    public String getUserPhone() {
        // Returns the user id, not a stored phone number.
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

    /**
     * The value returned is GlobalParams' phone, as in the activity base.
     */
    public String getToken() {
        return GlobalParams.getInstance().getPhone();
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
