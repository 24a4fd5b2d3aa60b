/*
 * Contacts screen view contract, adding loading, reload and message callbacks to SessionView.
 */
package app.lock.contacts;

import app.base.SessionView;

public interface ContactsView extends SessionView{
    void showLoading3();

    void reload();

    void showMessage3(String message);
}
