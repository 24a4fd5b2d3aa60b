/*
 * Gives every message list item a top gap of space pixels and leaves the other edges at their
 * default. Unlike SpaceItemDecoration, it adds no bottom gap to the last item.
 */
package app.lock.msg;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MsgSpaceDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public MsgSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //top of every item
        outRect.top = space;
    }
}
