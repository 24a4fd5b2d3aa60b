/*
 * Contract a view offers presenters for showing messages, toggling a loading indicator and
 * supplying a Context.
 */
package app.ui.lifecycle;

import android.content.Context;

public interface MessageView {
    void showMessage(String message);

    void showMessageRes(int resourceId);

    void showLoading();

    void hideLoading();

    Context getContext2();
}
