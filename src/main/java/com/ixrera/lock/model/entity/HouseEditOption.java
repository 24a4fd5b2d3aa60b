/*
 * A ChooseDialog option that pairs a display title with an int value given at construction.
 */
package com.ixrera.lock.model.entity;

import app.dialog.ChooseDialog;

/**
 * 房型或租售类型
 */

public class HouseEditOption implements ChooseDialog.Option{

    /**
     * Named values meant for the value field. The constructor does not check that value is one of
     * them.
     */
    public static final int TYPE_LIVE_SELF = 0;
    public static final int TYPE_LIVE_LESSEE = 1;
    public static final int TYPE_LIVE_NET = 2;

    public int value;
    public String title;

    public HouseEditOption(String title, int value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }
}
