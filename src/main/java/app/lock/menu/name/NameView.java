/*
 * Name screen view contract that supplies alias, name, number and a Person, and takes a Contacts
 * save.
 */
package app.lock.menu.name;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.Contacts;

public interface NameView extends SessionView{
    String getAlias();

    String getName();

    String getNumber();

    void saveContact(Contacts contacts);

    Person getPerson();
}
