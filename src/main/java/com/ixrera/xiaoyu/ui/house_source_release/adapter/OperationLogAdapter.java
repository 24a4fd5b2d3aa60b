/*
 * Shows audit records as a vertical timeline, one item_timeline row per record with a formatted
 * time, the record text and a marker. Each position's view type comes from
 * TimelineView.getTimeLineViewType, using the position and the item count. That same value is
 * passed into the holder, which draws its line for that type once, at creation. The adapter keeps
 * the list reference it is given, and addData swaps that reference and redraws every row.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.AuditRecordBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.VectorDrawableUtils;
import com.ixrera.xiaoyu.view.time_line_view.TimelineView;

import java.util.ArrayList;
import java.util.List;

public class OperationLogAdapter extends RecyclerView.Adapter<OperationLogAdapter.TimeLineViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<AuditRecordBean.ObjBean> mList = new ArrayList<>();

    public OperationLogAdapter(Context context, List<AuditRecordBean.ObjBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_timeline, parent, false);
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            AuditRecordBean.ObjBean timeLineModel = mList.get(position);
            String data = timeLineModel.getTime();
            if (StringUtil.isNotEmpty(data)) {
                // The time string must parse as a long. The parsed number is formatted by
                // CommonUtils.getDateToString with a year-to-second pattern. An empty time leaves
                // the date view untouched.
                long i = Long.parseLong(data);
                holder.mDate.setText(CommonUtils.getDateToString(i, "yyyy-MM-dd HH:mm:ss"));
            }
            holder.mTitle.setText(StringUtil.isNotEmpty(timeLineModel.getInfo()) ?
                    timeLineModel.getInfo() : "");
            // Only the default branch exists, so every record gets the same tinted active marker,
            // whatever its auditing value.
            switch (timeLineModel.getAuditing()) {
                default:
                    holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_active,
                            Color.parseColor("#00A3AF")));
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses holders only for the same view type, so the line a holder set up at
        // creation stays right when it is rebound to another position.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the held list with the given one instead of appending to it, then refreshes all
     * rows.
     */
    public void addData(List<AuditRecordBean.ObjBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    class TimeLineViewHolder extends RecyclerView.ViewHolder {
        private TimelineView mTimelineView;
        private TextView mDate, mTitle;

        TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            mTimelineView = itemView.findViewById(R.id.timeline);
            mTimelineView.initLine(viewType);
            mDate = itemView.findViewById(R.id.text_timeline_date);
            mTitle = itemView.findViewById(R.id.text_timeline_title);
        }
    }
}
