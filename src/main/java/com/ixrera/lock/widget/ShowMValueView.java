/*
 * Read-only labeled row that inflates a title, a value TextView and an icon. setValue(String)
 * returns early for values StringUtil.isNullOrEmpty flags, so the earlier value or the layout's
 * default text stays in place. setValue(int) always writes the string resource it is given.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;

public class ShowMValueView extends ConstraintLayout {
    public TextView valueView;
    public TextView title;
    public ImageView icon;

    public ShowMValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_show_mvalue_view, this);
        this.title = (TextView) findViewById(R.id.txtTitle);
        this.valueView = (TextView) findViewById(R.id.txtValue);
        this.icon = (ImageView) findViewById(R.id.imgIcon);
    }

    public void setValue(int value) {
        // The int is a string resource id, and it is written even if the resolved string is empty.
        this.valueView.setText(value);
    }

    public void setValue(String value) {
        if (StringUtil.isNullOrEmpty(value)) {
            return;
        }
        this.valueView.setText(value);
    }

    public void setDrawable(int res) {
        // The icon becomes VISIBLE only when a drawable is set.
        this.icon.setVisibility(View.VISIBLE);
        this.icon.setImageResource(res);
    }

    public void setTitle(String value) {
        this.title.setText(value);
    }

    public void setTitle(int value) {
        this.title.setText(value);
    }

    public TextView getValueView() {
        // Callers can use this to style or update the value view directly.
        return valueView;
    }
}
