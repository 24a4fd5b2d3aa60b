/*
 * Inflates a fixed action bar layout into this FrameLayout and exposes a main title, start and end
 * text slots and a right-side image. The constructor looks up the four child views once, and each
 * setter then writes text or an image into one of them and makes it visible. No method here hides
 * a slot again, so a slot stays shown once any setter has touched it.
 */
package com.ixrera.lock.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrera.xiaoyu.R;

/**
 * 主界面ActionBar
 */
public class YMActionBar extends FrameLayout {

    /**
     * Filled by findViewById after inflation. A field is null if the layout lacks the matching id,
     * and any setter for that slot would then throw.
     */
    public TextView mainTitle, startTitle, endTitle;
    public ImageView rightImage;


    public YMActionBar(Context context) {
        this(context, null);
    }

    public YMActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the lookups below, because the child views exist only after the layout
        // is attached to this container.
        inflate(context, R.layout.layout_ymaction_bar, this);

        mainTitle = findViewById(R.id.txtMainTitle);
        startTitle = findViewById(R.id.txtStartTitle);
        endTitle = findViewById(R.id.txtEndTitle);
        rightImage = findViewById(R.id.imgRightTitle);


    }


    private void setVisible(View view) {
        view.setVisibility(VISIBLE);
    }

    public void setMainTitle(int resId) {
        mainTitle.setText(resId);
        setVisible(mainTitle);
    }

    public void setMainTitle(String title) {
        mainTitle.setText(title);
        setVisible(mainTitle);
    }


    public void showStartTitle(String title, OnClickListener listener) {
        startTitle.setText(title);
        setVisible(startTitle);
        // A null listener leaves any earlier click handler in place, so setStartTitle and
        // setEndTitle change the text without dropping a handler set before.
        if (listener != null) {
            startTitle.setOnClickListener(listener);
        }
    }

    public void showStartTitleRes(int titleRes, OnClickListener listener) {
        startTitle.setText(titleRes);
        setVisible(startTitle);
        if (listener != null) {
            startTitle.setOnClickListener(listener);
        }
    }

    public void setStartTitle(String title) {
        showStartTitle(title, null);
    }

    public void setStartTitle(int titleRes) {
        showStartTitleRes(titleRes, null);
    }


    public void showRightImage(int imageRes, OnClickListener listener) {
        rightImage.setImageResource(imageRes);
        // Unlike the text slots, the listener is applied even when it is null, which replaces
        // whatever handler was set before.
        rightImage.setOnClickListener(listener);
        setVisible(rightImage);
    }

    public void showEndTitle(String title, OnClickListener listener) {
        endTitle.setText(title);
        setVisible(endTitle);
        if (listener != null) {
            endTitle.setOnClickListener(listener);
        }
    }

    public void showEndTitleRes(int titleRes, OnClickListener listener) {
        endTitle.setText(titleRes);
        setVisible(endTitle);
        if (listener != null) {
            endTitle.setOnClickListener(listener);
        }
    }

    public void setEndTitle(String title) {
        showEndTitle(title, null);
    }

    public void setEndTitle(int titleRes) {
        showEndTitleRes(titleRes, null);
    }


}
