/*
 * Pairs a person with their lock binding so the two can show as one entry in a sortable list. The
 * sort key, tag and top flag are not taken from the person: they start empty or false and stay
 * that way until a caller sets them.
 */
package com.ixrera.lock.model.entity;

import city.widget.SortableItem;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;

public class UnlockerPerson implements SortableItem {

    public UnlockerPerson(Person person, BindingLockPerson bindingLockPerson) {
        this.person = person;
        this.bindingLockPerson = bindingLockPerson;
    }

    public Person person;
    public BindingLockPerson bindingLockPerson;

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public BindingLockPerson getBindingLockPerson() {
        return bindingLockPerson;
    }

    public void setBindingLockPerson(BindingLockPerson bindingLockPerson) {
        this.bindingLockPerson = bindingLockPerson;
    }

    public boolean isTop = false;
    public String tag = "";
    /**
     * getSortPinying returns this value, and setSortPinying writes it even though the names
     * differ.
     */
    public String pinying = "";

    @Override
    public String getSortPinying() {
        return pinying;
    }

    public void setSortPinying(String pinying) {
        this.pinying = pinying;
    }

    @Override
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        this.isTop = top;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
