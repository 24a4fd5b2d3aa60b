/*
 * Serializable pair of a Person and that person's BindingLockPerson record. It has no constructor
 * that takes them, so both stay null until their setters are called.
 */
package com.ixrera.xiaoyu.common.bean.unlock;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;

import java.io.Serializable;

public class KeymakerEntity implements Serializable {

    private Person mPerson;
    private BindingLockPerson mBindingLockPerson;

    public Person getPerson() {
        return mPerson;
    }

    public void setPerson(Person person) {
        mPerson = person;
    }

    public BindingLockPerson getBindingLockPerson() {
        return mBindingLockPerson;
    }

    public void setBindingLockPerson(BindingLockPerson bindingLockPerson) {
        mBindingLockPerson = bindingLockPerson;
    }
}
