/*
 * Extends SessionView so a screen supplies its SmartLock and Home, displays a UserDirectivesType
 * and takes a directive name.
 */
package app.lock.directive;

import app.base.SessionView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Home;

public interface DirectiveView extends SessionView {
    SmartLock getLock();

    Home getHome();

    void showDirective(UserDirectivesType userDirectivesType);

    void setDirectiveName(String directiveName);
}
