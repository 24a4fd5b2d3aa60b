/*
 * Inflates layout_switch_view straight into this ConstraintLayout and keeps the title text and the
 * switch found in it by id; every other method reads or sets those two views.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

/**
 * Settings row with a title and an on/off switch, inflated from layout_switch_view; callers work
 * the switch through getSwitchView.
 */
public class SwitchView extends ConstraintLayout {

    public TextView title;
    public CheckBox switchView;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lookups below rely on this inflation having attached the children first.
        LayoutInflater.from(context).inflate(R.layout.layout_switch_view, this);
        this.title = (TextView) findViewById(R.id.txtTitle);
        this.switchView = (CheckBox) findViewById(R.id.switchView);
    }

    public void setTitle(String value) {
        this.title.setText(value);
    }

    /**
     * The int is a string resource id.
     */
    public void setTitle(int value) {
        // Passes the id to TextView, which looks up the string itself.
        this.title.setText(value);
    }

    public TextView getTitleView() {
        return title;
    }

    public CheckBox getSwitchView() {
        return switchView;
    }
}
