/*
 * A SessionView with one argument-less onSuccess notification.
 */
package app.camera;

import app.base.SessionView;

/**
 * <p>
 * 成功监听
 */
public interface SuccessCallback extends SessionView {

    void onSuccess();
}
