/*
 * Wraps a lock serial number string as a ChooseDialog option whose title is the serial number.
 */
package com.ixrera.lock.model.entity;

import app.dialog.ChooseDialog;

public class LockSerialNo implements ChooseDialog.Option {

    public String serialNo;

    public LockSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Always returns 0, so options differ only by title.
     */
    public int getValue() {
        return 0;
    }

    @Override
    public String getTitle() {
        return this.serialNo;
    }

}
