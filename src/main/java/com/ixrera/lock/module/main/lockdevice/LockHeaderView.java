/*
 * Header bar that inflates its own layout into itself, shows a subject title through setSubject,
 * and passes taps on the add icon to one OnAddListener. The view registers itself as the icon's
 * click listener in the constructor, so onClick runs only for that icon, and a tap with no
 * listener set does nothing.
 */
package com.ixrera.lock.module.main.lockdevice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

public class LockHeaderView extends ConstraintLayout implements View.OnClickListener {

    public TextView subjectText;

    public ImageView addLockImage;

    public OnAddListener onAddListener;

    /**
     * Passes null attrs to the two-argument constructor, so a header built in code gets the same
     * inflated children and click wiring.
     */
    public LockHeaderView(Context context) {
        this(context,null);
    }

    public LockHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_lock_header,this);

        subjectText = findViewById(R.id.txtSubject);

        addLockImage = findViewById(R.id.imgAddLock);
        addLockImage.setOnClickListener(this);

    }

    public OnAddListener getOnAddListener() {
        return onAddListener;
    }

    @Override
    public void onClick(View v) {
        if(onAddListener!=null) onAddListener.onAdd();
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    /**
     * 设置主题名称
     */
    public void setSubject(String name) {
        subjectText.setText(name);
    }

    public interface OnAddListener {
        void onAdd();
    }
}
