/*
 * Menu row that inflates an icon, a title and a CheckBox switch into a LinearLayout. Setters
 * update the icon image and the title text. The switch is exposed through getBoxSwitch, so callers
 * read its checked state or attach listeners to it directly.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrera.xiaoyu.R;

public class MenuView extends LinearLayout {
    public ImageView icon;
    public TextView title;

    public CheckBox boxSwitch;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_menu_item, this);
        this.icon = (ImageView) findViewById(R.id.imgIcon);
        this.title = (TextView) findViewById(R.id.txtTitle);
        this.boxSwitch = (CheckBox) findViewById(R.id.boxSwitch);
    }

    public void setIcon(int res) {
        // The int is a drawable resource id.
        this.icon.setImageResource(res);
    }

    public void setIcon(String res) {
    }

    public void setTitle(String value) {
        this.title.setText(value);
    }

    public void setTitle(int value) {
        // The int is a string resource id that setText resolves.
        this.title.setText(value);
    }

    public CheckBox getBoxSwitch() {
        return boxSwitch;
    }

    public void setBoxSwitch(CheckBox boxSwitch) {
        this.boxSwitch = boxSwitch;
    }
}
