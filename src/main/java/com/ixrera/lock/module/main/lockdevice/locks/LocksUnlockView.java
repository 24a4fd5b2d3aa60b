/*
 * A single slot of a lock's person grid: a round head image above a name label. The show and hide
 * methods switch it between add button, "more" button, person head, gray placeholder head and an
 * invisible state. Every show method makes the view visible again, so any state can follow any
 * other when a row is rebound.
 */
package com.ixrera.lock.module.main.lockdevice.locks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.QRImageLoader;

import com.ixrera.frame.widget.CircleImageView;
import com.ixrera.xiaoyu.R;

public class LocksUnlockView extends LinearLayout {

    public CircleImageView headView;
    public TextView nameView;

    public LocksUnlockView(Context context) {
        this(context, null);
    }

    /**
     * Centers the add icon with default drawing enabled and labels the slot with the add string.
     */
    public void showAddButton() {
        this.setVisibility(VISIBLE);
        headView.enableDefaultDraw();
        headView.setScaleType(ImageView.ScaleType.CENTER);
        headView.setImageResource(R.drawable.add_lock);
        QRImageLoader.load(headView.getContext(), "", headView, R.drawable.add_lock);
        setName(R.string.add);
    }

    public void showMoreButton() {
        this.setVisibility(VISIBLE);
        headView.enableDefaultDraw();
        headView.setScaleType(ImageView.ScaleType.CENTER);
        headView.setImageResource(R.mipmap.more_grey);
        setName(R.string.more);
    }

    /**
     * INVISIBLE keeps the slot's space, so the other slots in the row stay in place.
     */
    public void hide() {
        this.setVisibility(INVISIBLE);
    }

    /**
     * Sets only the head placeholder; the caller loads the real picture afterwards into
     * getHeadView.
     */
    public void showHead() {
        this.setVisibility(VISIBLE);
        headView.disableDefaultDraw();
        headView.setScaleType(ImageView.ScaleType.FIT_XY);
        headView.setImageResource(R.drawable.head_line);
    }

    public void showEmptyHead() {
        this.setVisibility(VISIBLE);
        headView.disableDefaultDraw();
        headView.setScaleType(ImageView.ScaleType.FIT_XY);
        headView.setImageResource(R.drawable.head_line_gray);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setName(int name) {
        nameView.setText(name);
    }

    public void setHead(String url) {

    }

    public ImageView getHeadView() {
        return headView;
    }

    /**
     * Inflation must come before the lookups, or headView and nameView would be null for every
     * show method.
     */
    public LocksUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_locks_unlock_user, this);
        headView = (CircleImageView) findViewById(R.id.imgUser);
        nameView = (TextView) findViewById(R.id.txtName);
    }
}
