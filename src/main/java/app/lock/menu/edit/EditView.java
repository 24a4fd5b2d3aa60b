/*
 * Edit screen view contract. It supplies alias, name, number and relation strings and a Person,
 * takes Person and Contacts saves, and has a head event hook.
 */
package app.lock.menu.edit;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.Contacts;

public interface EditView extends SessionView {

    String getAlias();

    String getName();

    String getNumber();

    void savePerson(Person person, String name, String alias);

    void saveContact(Contacts contacts);

    String getRelation();

    Person getPerson4();

    void onHeadEvent();
}
