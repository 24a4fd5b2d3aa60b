/*
 * Person info view contract: supplies a Person, with head, name and alias event hooks.
 */
package app.lock.menu3;

import app.base.SessionView;

import com.ralbedex.entity.Person;

public interface PersonInfoView2 extends SessionView{
    @Override
    Person getPerson();

    void onHeadEvent();

    void onNameEvent();

    void onAliasEvent();
}
