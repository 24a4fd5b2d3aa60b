/*
 * Renders each NotOpendoorSettingRow as a time span and a weekday label, and registers txtDel for
 * child clicks. parseWeekdays turns the comma-separated weekday string into weighted slots.
 * describeWeekdays sums the slots to pick the everyday, weekend or workday label, and otherwise
 * formatWeekdays lists the days by name.
 */
package com.ixrera.lock.module.lock.notify.special;

import android.text.TextUtils;
import android.widget.TextView;

import app.util.ResUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.NotOpendoorSettingRow;
import com.ixrera.xiaoyu.R;

public class SpecialFocusAdapter extends BaseQuickAdapter<NotOpendoorSettingRow, BaseViewHolder> {


    public SpecialFocusAdapter() {
        // Starts with no data; the activity supplies rows through setNewData.
        super(R.layout.layout_special_focus_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, NotOpendoorSettingRow item) {
        if (item == null) return;

        TextView txtTime = helper.getView(R.id.times);
        // Keeps the first five characters of each time, so "08:30:00" shows as "08:30". Each time
        // needs at least five characters, or substring throws.
        String str = item.getStarttime().substring(0, 5) + "~" + item.getEndtime().substring(0, 5);
        txtTime.setText(str);

        String weekdays = item.getWeekday();
        // Without a weekday string, the weeks view keeps whatever text it already has.
        if (!TextUtils.isEmpty(weekdays)) {
            int[] weekOfDays = parseWeekdays(weekdays);
            String spt = describeWeekdays(weekOfDays);
            TextView txtWeeks = helper.getView(R.id.weeks);
            txtWeeks.setText(spt);
        }

        helper.addOnClickListener(R.id.txtDel);
    }

    /**
     * Weights are 1 to 5 for Monday to Friday and 20 and 40 for Saturday and Sunday, so each
     * special total has exactly one set of days: 75 is all days, 60 is Saturday plus Sunday, and
     * 15 is Monday to Friday. For example, Monday to Friday plus Saturday gives 35 and falls
     * through to the day list.
     */
    public final String describeWeekdays(int[] weekOfDays) {
        int wm = 0;
        for (int day : weekOfDays) {
            wm += day;
        }
        if (wm == 75) {
            //周一至周日
            return ResUtils.getString(mContext, R.string.everyday);
        } else if (wm == 60) {
            //周六周日
            return ResUtils.getString(mContext, R.string.weekend);
        } else if (wm == 15) {
            //周一至周五
            return ResUtils.getString(mContext, R.string.workday);
        } else {
            return formatWeekdays(weekOfDays);
        }
    }

    /**
     * For example, "1,3,7" gives [1,0,3,0,0,0,40]. Duplicate and unknown tokens change nothing,
     * and tokens are not trimmed, so " 2" is ignored.
     */
    public final int[] parseWeekdays(String str) {
        String[] weekArr = str.split(",");
        int[] weekOfDays = new int[7];
        for (String sub : weekArr) {
            if (sub.equals("1")) {
                weekOfDays[0] = 1;
            } else if (sub.equals("2")) {
                weekOfDays[1] = 2;
            } else if (sub.equals("3")) {
                weekOfDays[2] = 3;
            } else if (sub.equals("4")) {
                weekOfDays[3] = 4;
            } else if (sub.equals("5")) {
                weekOfDays[4] = 5;
            } else if (sub.equals("6")) {
                weekOfDays[5] = 20;
            } else if (sub.equals("7")) {
                weekOfDays[6] = 40;
            }
        }

        return weekOfDays;
    }

    /**
     * Index 0 is Monday through index 6 Sunday, as parseWeekdays sets them. Every name, the last
     * one included, is followed by a space.
     */
    public final String formatWeekdays(int[] weekOfDays) {
        StringBuilder builder = new StringBuilder();
        if (weekOfDays[0] != 0) {
            builder.append(ResUtils.getString(mContext, R.string.monday));
            builder.append(" ");
        }
        if (weekOfDays[1] != 0) {
            builder.append(ResUtils.getString(mContext, R.string.tuesday));
            builder.append(" ");
        }
        if (weekOfDays[2] != 0) {
            builder.append(ResUtils.getString(mContext, R.string.wednesday));
            builder.append(" ");
        }
        if (weekOfDays[3] != 0) {
            builder.append(ResUtils.getString(mContext, R.string.thursday));
            builder.append(" ");
        }
        if (weekOfDays[4] != 0) {
            builder.append(ResUtils.getString(mContext, R.string.friday));
            builder.append(" ");
        }
        if (weekOfDays[5] != 0) {
            builder.append(ResUtils.getString(mContext, R.string.saturday));
            builder.append(" ");
        }
        if (weekOfDays[6] != 0) {
            builder.append(ResUtils.getString(mContext, R.string.sunday));
            builder.append(" ");
        }

        return builder.toString();
    }
}
