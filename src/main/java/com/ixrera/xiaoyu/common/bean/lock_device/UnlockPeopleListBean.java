/*
 * The same person entry as UnlockPeopleBean plus the HomeLock it belongs to, so one flat list can
 * carry entries from several locks. LockListItem keeps a list of this type for each lock row. The
 * constructor fills everything except the gif bean.
 */
package com.ixrera.xiaoyu.common.bean.lock_device;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.HomeLock;

import java.io.Serializable;

public class UnlockPeopleListBean implements Serializable{

    private BindingLockPerson mBindingLockPerson;
    private Person mPerson;
    private boolean isAdd;
    /**
     * Not set by the constructor; it stays null until setLockBindingGifBean is called.
     */
    private LockBindingGifBean mLockBindingGifBean;
    /**
     * Lock this entry belongs to, given as the last constructor argument.
     */
    private HomeLock mHomeLock;


    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public UnlockPeopleListBean(boolean isAdd, Person person,
                                BindingLockPerson bindingLockPerson, HomeLock homeLock) {
        this.isAdd = isAdd;
        mPerson = person;
        mBindingLockPerson = bindingLockPerson;
        mHomeLock = homeLock;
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

    public HomeLock getHomeLock() {
        return mHomeLock;
    }

    public void setHomeLock(HomeLock homeLock) {
        mHomeLock = homeLock;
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
