/*
 * Looks up the action bar, preview surface and shutter image in the source view, stores them in
 * the activity's fields and attaches a debounced click listener to the shutter. unbind reverses
 * this exactly once: it clears the fields and the listener, and throws if it is called a second
 * time.
 */
package com.ixrera.lock.module.capture;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Binds the camera preview and routes the shutter click to onCapture.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
    public CaptureActivity target;

    public View imgCaptureView;

    public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        // The shutter is kept as a separate reference so unbind can still detach its listener
        // after the activity's field has been cleared.
        view = Utils.findRequiredView(source, R.id.imgCapture, "field 'imgCapture' and method 'onCapture'");
        target.imgCapture = Utils.castView(view, R.id.imgCapture, "field 'imgCapture'", ImageView.class);
        imgCaptureView = view;
        // The debouncing listener drops a click that arrives right after another, on top of the
        // activity's own capturing flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCapture();
            }
        });
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.surfaceView = null;
        target.imgCapture = null;

        imgCaptureView.setOnClickListener(null);
        imgCaptureView = null;
    }
}
