package app.lock.info;

import app.base.AppMarker;

/**
 * Presenter side of the forgotten password screen: request the verification code.
 */
public interface InfoMarker extends AppMarker {

    void requestCode();
}
