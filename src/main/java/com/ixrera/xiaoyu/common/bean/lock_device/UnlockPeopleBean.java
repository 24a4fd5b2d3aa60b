/*
 * One person entry in a lock's unlock list, pairing a Person with that person's BindingLockPerson
 * record and an optional LockBindingGifBean. isAdd is a separate flag that is unrelated to the
 * person data. DecoratedUnlockPerson wraps this type and reads its Person to get the name used for
 * indexing.
 */
package com.ixrera.xiaoyu.common.bean.lock_device;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;

import java.io.Serializable;

public class UnlockPeopleBean implements Serializable{

    private BindingLockPerson mBindingLockPerson;
    private Person mPerson;
    /**
     * Flag set by the first constructor argument; it can be changed later through setAdd.
     */
    private boolean isAdd;
    /**
     * The constructor does not set this field, so it stays null until setLockBindingGifBean is
     * called.
     */
    private LockBindingGifBean mLockBindingGifBean;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Sets every field except mLockBindingGifBean.
     */
    public UnlockPeopleBean(boolean isAdd, Person person,
                            BindingLockPerson bindingLockPerson) {
        this.isAdd = isAdd;
        mPerson = person;
        mBindingLockPerson = bindingLockPerson;
    }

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

    public LockBindingGifBean getLockBindingGifBean() {
        return mLockBindingGifBean;
    }

    public void setLockBindingGifBean(LockBindingGifBean lockBindingGifBean) {
        mLockBindingGifBean = lockBindingGifBean;
    }

    @Override
    public String toString() {
        return "UnlockPeopleBean{" +
                "mBindingLockPerson=" + mBindingLockPerson +
                ", mPerson=" + mPerson +
                ", isAdd=" + isAdd +
                ", mLockBindingGifBean=" + mLockBindingGifBean +
                '}';
    }
}
