/*
 * Session view that accepts a person list and refreshes it, and supplies the Home, SmartLock and
 * phone string that callers need.
 */
package app.ui.lock.permission.person;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;

import java.util.List;

public interface PersonView extends SessionView {

    void setPersons(List<Person> persons);

    void refreshList();

    Home getHome();

    SmartLock getLock();

    String getPhone();

}
