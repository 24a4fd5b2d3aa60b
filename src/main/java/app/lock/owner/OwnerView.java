/*
 * Extends SessionView so a screen supplies a Person through getPerson3 and a HomeLock, and can
 * refresh its owner display.
 */
package app.lock.owner;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.HomeLock;

public interface OwnerView extends SessionView {
    Person getPerson3();
    void refreshOwner();

    HomeLock getHomeLock();
}
