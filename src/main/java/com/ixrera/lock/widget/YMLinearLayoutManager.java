/*
 * Adds no behaviour to LinearLayoutManager; its one constructor gives the default vertical,
 * non-reversed layout.
 */
package com.ixrera.lock.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager of the city list, which the index bar scrolls to a letter's first row.
 */
public class YMLinearLayoutManager extends LinearLayoutManager {

    public YMLinearLayoutManager(Context context) {
        super(context);
    }
}
