/*
 * Builds a Contacts object from the modify form and hands it back to the view.
 */
package com.ixrera.lock.module.person.modify;

import app.lock.menu.name.NameMarker;
import app.lock.menu.name.NameView;
import app.util2.StringUtils;

import com.ralbedex.entity.Person;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.Contacts;
import com.ixrera.xiaoyu.R;

public class PersonModifyPresenter extends YMBasePresenter<NameView> implements NameMarker {

    public PersonModifyPresenter(NameView view) {
        super(view);
    }

    public void submitContact() {
        Person person = view.getPerson();
        // Without a person there is no id to attach, so a data-error message is shown and nothing
        // is saved.
        if (person == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        // Name and remark are normalized again here on top of the view's own normalizing; the
        // phone is used as typed.
        String alias = StringUtils.normalizeSpaces(view.getAlias());
        String number = StringUtils.normalizeSpaces(view.getNumber());
        String phone = view.getName();

        // The contact carries the person's id, with add set to false.
        Contacts contacts = new Contacts();
        contacts.setName(alias);
        contacts.setAdd(false);
        contacts.setPersonId(person.getPersonid());
        contacts.setRemark(number);
        contacts.setPhone(phone);
        view.saveContact(contacts);
    }
}
