/*
 * Holds the two text inputs the presenter saves and the two ways the step ends, finishing or going
 * back.
 */
package app.module.reg.cfg;

import app.base.SessionView;

/**
 * Profile step after registration: the nickname and name typed in, and the finish button.
 */
public interface ConfigView extends SessionView {

    String getNickName();

    String getName();

    void onFinishEvent();

    /**
     * Leaving this step logs the new user out again.
     */
    void onBackPressed();
}
