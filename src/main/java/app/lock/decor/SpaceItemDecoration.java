/*
 * Spaces RecyclerView items evenly. Every item gets a top gap of space pixels. Only the last
 * adapter item also gets a bottom gap of the same size, so the list ends with the same spacing it
 * uses between items.
 */
package app.lock.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //top of every item
        outRect.top = space;
        int position = parent.getChildAdapterPosition(view);

        // Without an adapter the item count is unknown, so only the top gap is set.
        if (parent.getAdapter() == null) {
            return;
        }
        //to   last
        if (position + 1 == parent.getAdapter().getItemCount()) {
            outRect.bottom = space;
        }
    }
}
