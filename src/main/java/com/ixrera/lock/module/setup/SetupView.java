/*
 * Builds one settings row by inflating the item layout into this ConstraintLayout and exposing its
 * label through setName.
 */
package com.ixrera.lock.module.setup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

public class SetupView extends ConstraintLayout {

    public TextView nameText;

    public SetupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_setup_item, this);
        nameText = findViewById(R.id.txtName);
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    /**
     * The int overload treats its argument as a string resource id, so a plain number passed here
     * would fail the resource lookup.
     */
    public void setName(int resId) {
        nameText.setText(resId);
    }
}
