/*
 * Inflates a layout with a single hint TextView and lets callers set its message from a string or
 * a string resource id.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrera.xiaoyu.R;

public class RecordEmptyView extends LinearLayout {

    public TextView hintView;

    public RecordEmptyView(Context context) {
        this(context, null);
    }

    public RecordEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_record_empty_view, this);
        this.hintView = (TextView) findViewById(R.id.txtHint);
    }

    public void setHint(String value) {
        this.hintView.setText(value);
    }

    /**
     * The int is a string resource id, not a number to display.
     */
    public void setHint(int value) {
        this.hintView.setText(value);
    }
}
