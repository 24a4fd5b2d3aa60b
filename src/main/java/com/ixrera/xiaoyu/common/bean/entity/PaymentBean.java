/*
 * Plain holder of name, icon id and balance, with no checks beyond the starting value of balance.
 */
package com.ixrera.xiaoyu.common.bean.entity;

/**
 * One row of the payment method list: its name, icon and, for the balance row, the balance. A
 * negative balance means the row shows none, so rows whose balance is never set show none.
 */
public class PaymentBean {

    private String name;

    private int imgId;

    /**
     * Starts at -1 so rows never given a balance stay without one. setBalance(0) counts as having
     * a balance, since only negatives mean none.
     */
    private float balance = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }
}
