/*
 * RecyclerView adapter for grouped alarm rows, where each LockWarningInfo is either a section head
 * or a single alarm. convert switches the VH between two overlapping layouts. Heads show a type
 * title and a clear action that reports the head item to the OnClearListener, while other rows
 * show the type name and a time. getWarnTypeName maps the numeric warning type to a string
 * resource.
 */
package com.ixrera.lock.module.lock.alarm;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.ResUtils;
import app.util2.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.lock.model.entity.LockWarningInfo;
import com.ixrera.xiaoyu.R;

public class LockAlarmAdapter extends BaseQuickAdapter<LockWarningInfo, LockAlarmAdapter.VH> {
    public OnClearListener clearListener;

    public LockAlarmAdapter() {
        // The adapter starts with no data. The activity fills it through setNewData.
        super(R.layout.layout_lock_alarm_item, null);
    }

    public void setOnClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public void convert(VH helper, final LockWarningInfo item) {
        if (item.isHead()) {
            helper.showHeadLayout();
            helper.setTitleText(getWarnTypeName(item.getWarnType()));
            helper.getFunctionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, and a click on the clear action does nothing when
                    // none is set.
                    if (clearListener != null)
                        clearListener.onClear(item);
                }
            });
        } else {
            helper.showNormalLayout();
            helper.setSubjectText(getWarnTypeName(item.getWarnType()));
            String time = item.getTime();
            // An empty time falls back to the current date at bind time, so the shown date can
            // change each time the row is rebound.
            if (TextUtils.isEmpty(time)) {
                helper.setDateText(DateUtils.getCurrentDate());
            } else {
                helper.setDateText(time);
            }
        }
    }

    public final String getWarnTypeName(int type) {
        // For example, type 2 maps to the illegal-open-door string, while 0, 4 or any other
        // unlisted value maps to "other".
        if (type == 1) {
            return ResUtils.getString(mContext, R.string.low_battery);
        } else if (type == 2) {
            return ResUtils.getString(mContext, R.string.illegal_open_door);
        } else if (type == 3) {
            return ResUtils.getString(mContext, R.string.break_lock);
        } else {
            return ResUtils.getString(mContext, R.string.other);
        }
    }

    public interface OnClearListener {
        void onClear(LockWarningInfo warning);
    }

    public class VH extends BaseViewHolder {
        public TextView titleView;
        public TextView functionView;
        public TextView subjectView;
        public TextView dateView;

        public VH(View itemView) {
            super(itemView);
            titleView = getView(R.id.txtTitle);
            functionView = getView(R.id.txtFunction);
            subjectView = getView(R.id.txtSubject);
            dateView = getView(R.id.txtDate);
        }

        public View getFunctionView() {
            return functionView;
        }

        public void showNormalLayout() {
            subjectView.setVisibility(View.VISIBLE);
            dateView.setVisibility(View.VISIBLE);
            // Hidden views are set INVISIBLE rather than GONE, so they keep their space and both
            // kinds of row keep the same size.
            titleView.setVisibility(View.INVISIBLE);
            functionView.setVisibility(View.INVISIBLE);
        }

        public void showHeadLayout() {
            titleView.setVisibility(View.VISIBLE);
            functionView.setVisibility(View.VISIBLE);
            subjectView.setVisibility(View.INVISIBLE);
            dateView.setVisibility(View.INVISIBLE);
        }

        public void setDateText(String date) {
            dateView.setText(date);
        }

        public void setSubjectText(String subject) {
            subjectView.setText(subject);
        }

        public void setTitleText(String text) {
            // This forces the title visible itself, so it shows even if showHeadLayout was not
            // called first.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }
    }
}
