/*
 * Session view that takes persons plus a SmartLockBindingItemInfo result through bindPersons and
 * supplies its YMLock through getYmLock.
 */
package app.ui.lock.binding;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ixrera.lock.model.entity.YMLock;

import java.util.List;

public interface BindingView extends SessionView {

    void bindPersons(List<Person> persons, SmartLockBindingItemInfo result);

    YMLock getYmLock();
}
