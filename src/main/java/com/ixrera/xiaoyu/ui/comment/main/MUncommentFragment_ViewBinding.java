/*
 * Fills MUncommentFragment's RecyclerView field from the layout id recycleView and clears it in
 * unbind(), which may run only once.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;

/**
 * Binds the views of MUncommentFragment.
 */
public class MUncommentFragment_ViewBinding implements Unbinder {
    private MUncommentFragment target;

    @UiThread
    public MUncommentFragment_ViewBinding(final MUncommentFragment target, View source) {
        this.target = target;

        // The layout id is spelled recycleView while the field is recyclerView; renaming the id in
        // the layout means changing it here too.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MUncommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
