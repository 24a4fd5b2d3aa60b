/*
 * Wraps a single string as a ChooseDialog option whose title is that string.
 */
package com.ixrera.lock.model.entity;

import app.dialog.ChooseDialog;

public class Guide implements ChooseDialog.Option {

    public String value;

    public Guide(String value) {
        this.value = value;
    }

    /**
     * Always returns 0, so every Guide reports the same value and only the title tells options
     * apart.
     */
    public int getValue() {
        return 0;
    }

    @Override
    public String getTitle() {
        return this.value;
    }
}
