/*
 * Extends SessionView with an address getter, the Home list the screen holds, and a refresh call.
 */
package app.lock.homeselect;

import app.base.SessionView;

import com.ralbedex.sharedata.Home;

import java.util.List;

public interface HomeSelectView extends SessionView {
    String getAddress();


    List<Home> getHomes();

    void refreshHomes();
}
