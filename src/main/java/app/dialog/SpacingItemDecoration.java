/*
 * Adds a 1dp gap above every RecyclerView item, converted to pixels each time with the item view's
 * context.
 */
package app.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spacing = AutoSizeUtils.dp2px(view.getContext(), 1.0f);
        outRect.top = spacing;
    }
}
