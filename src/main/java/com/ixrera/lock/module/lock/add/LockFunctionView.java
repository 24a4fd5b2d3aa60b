/*
 * Compound row view that inflates an icon, a main title and a secondary title into this
 * ConstraintLayout and lets callers set each one by text or resource id.
 */
package com.ixrera.lock.module.lock.add;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

public class LockFunctionView extends ConstraintLayout {
    public ImageView icon;
    public TextView mainTitle;
    public TextView secTitle;

    public LockFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly, so the
        // findViewById lookups below find them, and every setter depends on those lookups.
        LayoutInflater.from(context).inflate(R.layout.layout_lock_add_view, this);
        icon = findViewById(R.id.imgIcon);
        mainTitle = findViewById(R.id.txtMainTitle);
        secTitle = findViewById(R.id.txtSecTitle);
    }

    public void setIcon(int res) {
        icon.setImageResource(res);
    }

    public void setIcon(String url) {
    }

    public void setMainTitle(String title) {
        mainTitle.setText(title);
    }

    public void setSecTitle(String title) {
        secTitle.setText(title);
    }

    /**
     * The int overloads treat the argument as a string resource id, not as a number to display.
     */
    public void setMainTitle(int res) {
        mainTitle.setText(res);
    }

    public void setSecTitle(int res) {
        secTitle.setText(res);
    }
}
