/*
 * Session view that exposes a Home, a HomeLock and a UserDirectives value, which callers can read
 * and also replace through its setter.
 */
package app.ui.lock.directive;

import app.base.SessionView;

import com.ralbedex.entity.UserDirectives;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

public interface DirectiveView extends SessionView {

    Home getHome();

    UserDirectives getUserDirectives();

    void setUserDirectives(UserDirectives directives);

    HomeLock getHomeLock();
}
