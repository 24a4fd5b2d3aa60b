/*
 * Alias view contract that sets and reads the alias text and supplies a Person.
 */
package app.lock.menu.alias;

import app.base.SessionView;

import com.ralbedex.entity.Person;

public interface AliasView extends SessionView{
    void setAlias(String numberAlias);

    Person getPerson();

    String getAliasText();
}
