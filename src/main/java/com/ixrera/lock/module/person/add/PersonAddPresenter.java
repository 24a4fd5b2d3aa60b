/*
 * Checks the form data read through EditView and picks how to save it. submit checks the phone
 * only when one was entered. It then either hands an existing Person to view.savePerson or builds
 * a new Contacts and passes it to view.saveContact, and both paths open the preview screen.
 */
package com.ixrera.lock.module.person.add;

import android.text.TextUtils;

import app.lock.menu.edit.EditMarker;
import app.lock.menu.edit.EditView;
import app.util2.PhoneUtils;
import app.util2.StringUtils;

import com.ralbedex.entity.Person;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.Contacts;
import com.ixrera.xiaoyu.R;

public class PersonAddPresenter extends YMBasePresenter<EditView> implements EditMarker {

    public PersonAddPresenter(EditView view) {
        super(view);
    }

    public void submit() {
        String headUrl = view.getRelation();
        String name = StringUtils.normalizeSpaces(view.getName());
        String alias = StringUtils.normalizeSpaces(view.getAlias());
        // An empty phone is allowed; a non-empty one must pass PhoneUtils.isPhoneNumber, or submit
        // stops with a message.
        String phone = view.getNumber().trim();
        if (!TextUtils.isEmpty(phone)) {
            if (!PhoneUtils.isPhoneNumber(phone)) {
                view.showMessageRes(R.string.plz_input_right_phone);
                return;
            }
        }
        Person person = view.getPerson4();
        if (person != null) {
            view.savePerson(person, alias, name);
        } else {
            // A new contact is marked as added, gets person ID -1, and carries the head image path
            // as its head URL.
            Contacts contact = new Contacts();
            contact.setHeadUrl(headUrl);
            contact.setName(name);
            contact.setAdd(true);
            contact.setPersonId(-1L);
            contact.setRemark(alias);
            contact.setPhone(phone);
            view.saveContact(contact);
        }
    }
}
