/*
 * Session view that holds a home list and a current home, with refresh, an empty-state display, an
 * editable flag and a retry callback.
 */
package app.ui.lock.home;

import app.base.SessionView;

import com.ralbedex.sharedata.Home;

import java.util.List;

public interface HomeView extends SessionView {

    void setHomeList(List<Home> homeList);

    void setHome(Home home);

    Home getHome();

    String getName();

    void refresh();

    void showEmpty();

    boolean isEditable();

    void onRetryEvent();
}
