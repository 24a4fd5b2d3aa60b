/*
 * Sets each RecyclerView item's top spacing from a warning list indexed by adapter position:
 * header entries get topOffset and all others get bottomOffset. The list comes from setWarnings
 * and must stay aligned with the adapter; until it is set, no spacing is added.
 */
package app.lock.warning;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.lock.model.entity.LockWarningInfo;

import java.util.List;

/**
 * 按条目是否为分组头设置上边距
 */
public class WarningDecoration extends RecyclerView.ItemDecoration
{
    public int topOffset;
    public int bottomOffset;
    public List<LockWarningInfo> warnings;

    public WarningDecoration(int topOffset, int bottomOffset)
    {
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    public void setWarnings(List<LockWarningInfo> warnings)
    {
        this.warnings = warnings;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        int count = parent.getChildCount();
        if (warnings == null)
        {
            return;
        }
        // Acts only when the scanned child is the view being measured, so a view not attached to
        // parent gets no offset.
        for (int index = 0; index < count; index++)
        {
            View child = parent.getChildAt(index);
            if (child != view)
            {
                continue;
            }
            int adapter = parent.getChildAdapterPosition(child);
            // A position of -1 (no adapter position) or one past the list leaves the rect
            // unchanged.
            if (adapter < 0 || adapter >= warnings.size())
            {
                break;
            }
            LockWarningInfo info = warnings.get(adapter);
            if (info.isHead())
            {
                outRect.top = topOffset;
            }
            else
            {
                outRect.top = bottomOffset;
            }
        }
    }
}
