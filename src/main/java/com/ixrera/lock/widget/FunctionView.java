/*
 * Row view that inflates a layout with an icon, a name, an alert text and an alert icon, and sets
 * each part. The icon and alert setters also switch their view to VISIBLE, so these parts can
 * start hidden in the layout and appear once content is given. The name is only written and never
 * shown or hidden.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

public class FunctionView extends ConstraintLayout {

    public ImageView icon;
    public TextView name;
    public TextView alert;
    public ImageView alertIcon;

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_function_view, this);
        this.icon = (ImageView) findViewById(R.id.imgIcon);
        this.name = (TextView) findViewById(R.id.txtName);
        ImageView goIcon = (ImageView) findViewById(R.id.imgArrowGo);
        this.alert = (TextView) findViewById(R.id.txtAlert);
        this.alertIcon = (ImageView) findViewById(R.id.imgAlert);
    }

    public void setIcon(int resId) {
        this.icon.setVisibility(View.VISIBLE);
        this.icon.setImageResource(resId);
    }

    public void setName(String name) {
        this.name.setText(name);
    }

    /**
     * The int is a string resource id, as TextView.setText(int) expects, not a number to display.
     */
    public void setName(int name) {
        this.name.setText(name);
    }

    public String getName() {
        // Returns the text currently displayed, including text that was set from a resource.
        return this.name.getText().toString();
    }

    public void setAlert(String alert) {
        this.alert.setVisibility(View.VISIBLE);
        this.alert.setText(alert);
    }

    /**
     * Works like the String version but resolves a string resource id.
     */
    public void setAlert(int alert) {
        this.alert.setVisibility(View.VISIBLE);
        this.alert.setText(alert);
    }

    public void setAlertIcon(int resId) {
        this.alertIcon.setVisibility(View.VISIBLE);
        this.alertIcon.setImageResource(resId);
    }

    public TextView getAlert() {
        return this.alert;
    }
}
