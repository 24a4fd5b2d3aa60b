/*
 * Wires MCommentonActivity to its layout. The constructor fills the activity's view fields by id
 * and routes submit-button clicks through a debounced listener to onSubmit(). unbind() clears
 * both, and may run only once.
 */
package com.ixrera.xiaoyu.ui.comment.commenton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;

/**
 * Binds the views of MCommentonActivity and routes their clicks to it.
 */
public class MCommentonActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); a second call finds it null and throws IllegalStateException.
     */
    private MCommentonActivity target;

    private View view_btnSubmit;

    @UiThread
    public MCommentonActivity_ViewBinding(final MCommentonActivity target, View source) {
        this.target = target;

        View view;
        target.txtHouseDesc = Utils.findRequiredViewAsType(source, R.id.txtHouseDesc, "field 'txtHouseDesc'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
        // Looked up once as a plain View, so the same instance serves the typed field and the
        // listener and is remembered for unbind().
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view_btnSubmit = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MCommentonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHouseDesc = null;
        target.ratingBar = null;
        target.editComment = null;
        target.btnSubmit = null;

        // The anonymous listener holds target, so removing it breaks the link from the button back
        // to the activity.
        view_btnSubmit.setOnClickListener(null);
        view_btnSubmit = null;
    }
}
