/*
 * Adds only a top offset per row, chosen from the YMLock at the row's adapter position in the list
 * passed to setLocks. The other sides keep what the base class set.
 */
package app.core.lock.module.house;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.lock.model.entity.YMLock;

import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.List;

/**
 * Spacing of the house manager list: a gap above each house header row (an entry without a home
 * lock) except the first, and a thin divider above each lock row.
 */
public class HouseItemDecoration extends RecyclerView.ItemDecoration {

    public List<YMLock> locks;

    /**
     * Entries are looked up by adapter position, so the list must be the adapter's own.
     */
    public void setLocks(List<YMLock> locks) {
        this.locks = locks;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Rows being removed report NO_POSITION, which is -1, and an unset or stale list may be
        // shorter than the adapter. Such rows get no extra space.
        if (locks == null || position < 0 || position >= locks.size()) {
            return;
        }
        YMLock lock = locks.get(position);
        if (lock.getHomeLock() == null) {
            // The first header gets no gap, so the list starts flush; dp2px scales both gaps to
            // the screen density.
            outRect.top = position == 0 ? 0 : AutoSizeUtils.dp2px(view.getContext(), 10.0f);
        } else {
            outRect.top = AutoSizeUtils.dp2px(view.getContext(), 1.0f);
        }
    }
}
