/*
 * Plain mutable holder with public fields and matching accessors; nothing here checks or formats
 * the values, so an empty or null name, phone or password passes through unchanged.
 */
package com.ixrera.lock.model.entity;

/**
 * A family member offered as the unlocker when a lock is added: the name shown, the phone and the
 * password given to the lock for this person.
 */
public class FamilyLocker {

    public String name;

    public String phone;

    public String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
