/*
 * Extends SessionView with getters for a Home, an enabled flag, a status code, a name and an
 * address, plus showHome and setAddress.
 */
package app.lock.detail;

import app.base.SessionView;

import com.ralbedex.sharedata.Home;

public interface DetailView extends SessionView {
    Home getHome();

    boolean isEnabled();

    int getStatusCode();

    String getName();

    void showHome(Home home);

    void setAddress(String address);

    String getAddress();
}
