/*
 * Builds its content in code rather than from a layout: onCreate centres an indeterminate
 * ProgressBar in a FrameLayout and removes the dialog's default frame.
 */
package com.ixrera.xiaoyu.ui.balance.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A small loading dialog: a spinning ProgressBar on a transparent window. Back closes it; a touch
 * outside does not.
 */
public class LoadingBar extends Dialog {

    public LoadingBar(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since a window feature can no longer be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        content.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Replacing the default dialog background leaves only the spinner visible; the null
            // check covers a dialog that has no window.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
