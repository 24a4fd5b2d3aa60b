/*
 * Callback contract for a screen that extends SessionView. It takes a SmartLock and an activation
 * message to display, reports its device name, Home and lock, and receives retry and test events.
 */
package app.lock.activation;

import app.base.SessionView;

import com.ralbedex.entity.LockActivationMessage;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;

public interface ActivationView extends SessionView {
    void showLock(SmartLock lock);

    void refreshLock();

    void showActivationMessage(final LockActivationMessage message);

    void hideProgress();

    void clearInput();

    String getDeviceName();
    Home getHome();

    SmartLock getLock();

    void onRetryEvent();

    void onTestEvent();
}
