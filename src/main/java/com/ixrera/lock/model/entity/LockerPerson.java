/*
 * Adapts a Person to SortableItem so it can go into a sorted list. It adds a sort key, a group tag
 * and a flag for pinning the entry to the top.
 */
package com.ixrera.lock.model.entity;

import city.widget.SortableItem;

import com.ralbedex.entity.Person;

/**
 * 锁、钥匙、用户
 */

public class LockerPerson implements SortableItem {


    /**
     * False by default and changed only through setTop.
     */
    public boolean top;

    public String tag;

    public String sortPinying;

    public Person person;

    public LockerPerson(Person person) {
        // Without a sort key or tag, both start as empty strings rather than null.
        this(person, "", "");
    }

    public LockerPerson(Person person, String sortPinying, String tag) {
        this.person = person;
        this.sortPinying = sortPinying;
        this.tag = tag;
    }

    @Override
    public String getSortPinying() {
        return this.sortPinying;
    }

    public void setSortPinying(String sortPinying) {
        this.sortPinying = sortPinying;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    @Override
    public boolean isTop() {
        return top;
    }

    public void setTop(boolean isTop) {
        this.top = isTop;
    }

    @Override
    public String toString() {
        // Leaves out the wrapped person and prints only the sorting fields.
        return "LockerPerson{" +
                "top=" + top +
                ", tag='" + tag + '\'' +
                ", sortPinying='" + sortPinying + '\'' +
                '}';
    }
}
