/*
 * Declares the two presenter steps, neither taking arguments nor returning a value.
 */
package app.core.lock.contract.reg.qrbind;

/**
 * QR user bind: first fetch the lock owner from the scanned code, then bind under the nickname.
 */
public interface IQruserBindPresenter {

    void fetchPersonInfo();

    void bindUser();
}
