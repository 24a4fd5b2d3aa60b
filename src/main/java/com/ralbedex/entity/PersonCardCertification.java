/*
 * Records where a person's ID card data came from and when it was certified. New objects start
 * cleared, with both source codes at -1, the DefaultSource value. copy takes every field from
 * another instance, and isCertified reads the card source to tell device-checked or
 * government-checked data from the rest.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

public class PersonCardCertification {
    public static final int DefaultSource = -1;
    public static final int LockSource = 0;
    public static final int Device = 1;
    public static final int governmentCertified = 2;

    @Expose
    public int personIDCardSource;
    @Expose
    public String personIDCard;

    @Expose
    public int personCardNumberSource;
    @Expose
    public String personCardCertTime;

    public PersonCardCertification() {
        clear();
    }

    /**
     * Resets both sources to -1 and nulls both strings; the constructor relies on it for its
     * defaults.
     */
    public void clear() {
        personIDCardSource = -1;
        personIDCard = null;

        personCardNumberSource = -1;
        personCardCertTime = null;
    }

    /**
     * A null src throws NullPointerException.
     */
    public void copy(PersonCardCertification src) {
        this.personIDCardSource = src.personIDCardSource;
        this.personIDCard = src.personIDCard;
        this.personCardNumberSource = src.personCardNumberSource;
        this.personCardCertTime = src.personCardCertTime;
    }

    public String getPersonCardCertTime() {
        return personCardCertTime;
    }

    public int getPersonCardNumberSource() {
        return personCardNumberSource;
    }

    public String getPersonIDCard() {
        return personIDCard;
    }

    public int getPersonIDCardSource() {
        return personIDCardSource;
    }

    /**
     * True only for source 1 or 2; lock-derived data (0), the default -1 and any other code count
     * as uncertified.
     */
    public boolean isCertified() {
        return (this.personIDCardSource == PersonCardCertification.Device ||
                this.personIDCardSource == PersonCardCertification.governmentCertified);
    }

    /**
     * Uppercases and trims the card number and trims the time; Person.normalize does not call it.
     */
    public void normalize() {
        personIDCard = StringUtil.toUpperTrim(personIDCard);
        personCardCertTime = StringUtil.trim(personCardCertTime);
    }

    public void setPersonCardCertTime(String personCardCertTime) {
        this.personCardCertTime = personCardCertTime;
    }

    public void setPersonCardNumberSource(int personCardNumberSource) {
        this.personCardNumberSource = personCardNumberSource;
    }

    public void setPersonIDCard(String personIDCard) {
        this.personIDCard = personIDCard;
    }

    public void setPersonIDCardSource(int personIDCardSource) {
        this.personIDCardSource = personIDCardSource;
    }
}
