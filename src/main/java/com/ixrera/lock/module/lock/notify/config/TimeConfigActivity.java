/*
 * Screen for editing one time period: a start time, an end time and the weekdays it repeats on.
 * loadSettings reads an optional JSON setting row and its list position from the launching intent
 * and fills the views. The time pickers write their result only into the labels, and the repeat
 * picker writes into the weekDays field. On confirm the end must be later than the start; the row
 * then gets times with seconds appended and comma-separated day digits, and is returned as JSON
 * together with the same position as the activity result. Inside the screen, weekdays are a
 * seven-slot array where Monday to Friday hold 1 to 5, Saturday 20 and Sunday 40, so sums identify
 * common patterns.
 */
package com.ixrera.lock.module.lock.notify.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.ui.lock.notify.dialog.RepeatDayDialog;
import app.ui.lock.notify.dialog.RepeatView;
import app.util2.DateUtils;
import app.dialog.TimePickerDialog;

import com.ralbedex.entity.NotOpendoorSettingRow;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

public class TimeConfigActivity extends YMBaseActivity<TimeConfigPresenter>
        implements RepeatView {

    @BindView(R.id.actionBar)
    public YMActionBar     actionBar;
    @BindView(R.id.startTimeView)
    public FunctionView    startTimeView;  // 开始时间
    @BindView(R.id.endTimeView)
    public FunctionView    endTimeView;    // 结束时间
    @BindView(R.id.repeatView)
    public FunctionView    repeatView;     // 重复
    @BindView(R.id.btnConfirm)
    public Button          btnConfirm;

    /**
     * Row being edited; null until it is parsed from the intent, and created on confirm if still
     * absent.
     */
    public NotOpendoorSettingRow setting;
    /**
     * Read from the intent (default -1) and passed back unchanged in the result.
     */
    public int position = -1; // 正在编辑的时间段索引
    /**
     * Seven slots, Monday first; 0 means the day is not chosen, and any other value is that day's
     * code.
     */
    public int[] weekDays;

    @Override
    public TimeConfigPresenter createPresenter() {
        return new TimeConfigPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_config;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.actionBar.showStartTitleRes(R.string.edit_time, backClickListener);

        // gray999
        int color = ResUtils.getColor(this, R.color.colorGray999);
        startTimeView.getAlert().setTextColor(color);
        endTimeView.getAlert().setTextColor(color);
        repeatView.getAlert().setTextColor(color);

        this.startTimeView.setName(R.string.start_time);
        this.startTimeView.setAlert(R.string.special_focus_start);

        this.endTimeView.setName(R.string.end_time);
        this.endTimeView.setAlert(R.string.special_focus_end);

        this.repeatView.setName(R.string.repeat);
        this.repeatView.setAlert(R.string.everyday);

        // Runs after the default labels are set, so that a loaded setting overwrites them.
        loadSettings();
    }

    /**
     * 开始时间
     */
    @Override
    @OnClick(R.id.startTimeView)
    public void onStartTimeEvent() {
        // The dialog is seeded with the label's current text, so reopening it starts from the last
        // chosen time.
        TimePickerDialog timePickerDialog =
                new TimePickerDialog(TimeConfigActivity.this,
                        startTimeView.getName(),
                        startTimeView.getAlert().getText().toString());

        timePickerDialog.setOnTimePickerListener(new TimePickerDialog.TimePickerListener() {
            @Override
            public void onTimeSelected(String time) {
                // The chosen time lives only in the label text; onConfirmEvent reads it back from
                // there.
                startTimeView.setAlert(time);
            }
        });

        timePickerDialog.show();
    }

    /**
     * 结束时间
     */
    @Override
    @OnClick(R.id.endTimeView)
    public void onEndTimeEvent() {
        TimePickerDialog timePickerDialog =
                new TimePickerDialog(TimeConfigActivity.this,
                        endTimeView.getName(),
                        endTimeView.getAlert().getText().toString());

        timePickerDialog.setOnTimePickerListener(new TimePickerDialog.TimePickerListener() {
            @Override
            public void onTimeSelected(String time) {
                endTimeView.setAlert(time);
            }
        });

        timePickerDialog.show();
    }

    /**
     * 重复
     */
    @Override
    @OnClick(R.id.repeatView)
    public void onRepeatEvent() {
        RepeatDayDialog dialog = new RepeatDayDialog(TimeConfigActivity.this, weekDays);
        dialog.setOnWeekDayChooseListener(new RepeatDayDialog.WeekDayListener() {
            @Override
            public void onDaysChosen(int[] weekDays) {
                // The dialog's array replaces the field and is what onConfirmEvent later encodes.
                TimeConfigActivity.this.weekDays = weekDays;
                updateRepeatView(weekDays);
            }
        });
        dialog.show();
    }

    /**
     * 确定事件
     */
    @Override
    @OnClick(R.id.btnConfirm)
    public void onConfirmEvent() {
        String startTime = startTimeView.getAlert().getText().toString();
        String endTime   = endTimeView.getAlert().getText().toString();
        String format    = "HH:mm";
        long startValue =
                DateUtils.parseTime(startTime, format);
        long endValue =
                DateUtils.parseTime(endTime, format);
        // Equal or earlier end times are rejected. Because both times are parsed with the same
        // HH:mm format, a period that wraps past midnight, such as 22:00 to 06:00, is refused.
        if (endValue <= startValue) {
            showMessageRes(R.string.star_end_time_error);
            return;
        }

        if (setting == null)
            setting = new NotOpendoorSettingRow();

        // Seconds are appended for storage; loadSettings keeps only the first five characters, so
        // "08:30" round-trips as "08:30:00".
        setting.setStarttime(startTime + ":00"); // HH:mm:00
        setting.setEndtime(endTime + ":00");     // HH:mm:00
        setting.setWeekday(encodeWeekDays(weekDays));

        Intent intent = new Intent();
        // These extra keys must match the ones loadSettings reads, so that an edited row can be
        // sent back in for further editing.
        intent.putExtra("NotOpendoorSetting", JsonUtils.toJson(setting));
        intent.putExtra("position", position);

        // An OK result is set only on this path, so leaving the screen any other way returns no
        // setting.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 读取已配置的时间
     */
    public void loadSettings() {
        Intent intent = getIntent();
        if (intent == null) return;

        this.position = intent.getIntExtra("position", -1);

        String settings = intent.getStringExtra("NotOpendoorSetting");
        if (!TextUtils.isEmpty(settings)) {
            setting = JsonUtils.fromJson(settings, NotOpendoorSettingRow.class);
        }

        if (setting != null) {
            // Keeps the HH:mm part of the stored time; for example, "08:30:00" becomes "08:30".
            startTimeView.setAlert(setting.getStarttime().substring(0, 5));
            endTimeView.setAlert(setting.getEndtime().substring(0, 5));
            // 解析日期
            weekDays = parseWeekDays(setting.getWeekday());
        } else {
            // Without a stored row, the starting selection comes from
            // RepeatDayDialog.getDayValues.
            weekDays = RepeatDayDialog.getDayValues();
        }

        // Called on both branches so that the repeat label always reflects weekDays.
        updateRepeatView(weekDays);
    }

    /**
     * 编码周日期字符串形式
     */
    public final String encodeWeekDays(int[] weekDays) {
        // Maps slot codes to stored digits: 1 to 5 stay as they are, 20 becomes 6, 40 becomes 7,
        // and 0 or any other value is skipped. For example, {1,0,0,0,5,20,0} builds "1,5,6,"
        // before the trim.
        StringBuilder builder = new StringBuilder();
        for (int day : weekDays) {
            if (day == 1) {
                builder.append(day).append(",");
            } else if (day == 2) {
                builder.append(day).append(",");
            } else if (day == 3) {
                builder.append(day).append(",");
            } else if (day == 4) {
                builder.append(day).append(",");
            } else if (day == 5) {
                builder.append(day).append(",");
            } else if (day == 20) {
                builder.append("6").append(",");
            } else if (day == 40) {
                builder.append("7");
            }
        }
        String dates = builder.toString();
        // Drops the trailing comma left after a weekday or Saturday; an empty selection yields "".
        if (dates.endsWith(",")) {
            dates = dates.substring(0, dates.length() - 1);
        }
        return dates;
    }

    /**
     * 周一至周五对应 1~5，周六对应 20，周日对应 40
     *
     * @param weekDate 逗号分隔的周日期字符串
     */
    public final int[] parseWeekDays(String weekDate) {
        // Inverse of encodeWeekDays; each digit fills its own fixed slot, so "1,5,6" gives
        // {1,0,0,0,5,20,0}. Unknown tokens are ignored, and repeated ones set the same slot again.
        String[] weeks = weekDate.split(",");
        int[] days = new int[7];
        for (String week : weeks) {
            if (week.equals("1")) {
                days[0] = 1; // 周一
            } else if (week.equals("2")) {
                days[1] = 2; // 周二
            } else if (week.equals("3")) {
                days[2] = 3; // 周三
            } else if (week.equals("4")) {
                days[3] = 4; // 周四
            } else if (week.equals("5")) {
                days[4] = 5; // 周五
            } else if (week.equals("6")) {
                days[5] = 20;// 周六
            } else if (week.equals("7")) {
                days[6] = 40; // 周日
            }

        }

        return days;
    }

    public final void updateRepeatView(int[] weekDays) {
        int total = 0;
        for (int day : weekDays) total += day;

        // With these codes each pattern has a sum no other selection reaches: all seven days
        // 1+2+3+4+5+20+40 = 75, the weekend alone 20+40 = 60, and Monday to Friday 1+2+3+4+5 = 15.
        if (total == 75) {
            // everyday
            repeatView.setAlert(R.string.everyday);
        } else if (total == 60) {
            // weekend
            repeatView.setAlert(R.string.weekend);
        } else if (total == 15) {
            // workday
            repeatView.setAlert(R.string.workday);
        } else {
            // Any other mix, such as Monday and Saturday (sum 21), is spelled out day by day.
            repeatView.setAlert(weekDaysText(weekDays));
        }
    }

    /**
     * 某天（周一/周二...）
     */
    public final String weekDaysText(int[] weekDays) {
        // Checks slots 0 to 6 in Monday-to-Sunday order, so any nonzero slot names its day; each
        // name is followed by a space, including the last one.
        StringBuilder builder = new StringBuilder();
        if (weekDays[0] != 0) {
            //weekDay1
            builder.append(ResUtils.getString(this, R.string.monday)).append(" ");
        }
        if (weekDays[1] != 0) {
            //weekDay2
            builder.append(ResUtils.getString(this, R.string.tuesday)).append(" ");
        }
        if (weekDays[2] != 0) {
            //weekDay3
            builder.append(ResUtils.getString(this, R.string.wednesday)).append(" ");
        }
        if (weekDays[3] != 0) {
            //weekDay4
            builder.append(ResUtils.getString(this, R.string.thursday)).append(" ");
        }
        if (weekDays[4] != 0) {
            //weekDay5
            builder.append(ResUtils.getString(this, R.string.friday)).append(" ");
        }
        if (weekDays[5] != 0) {
            //weekDay6
            builder.append(ResUtils.getString(this, R.string.saturday)).append(" ");
        }
        if (weekDays[6] != 0) {
            //weekDay7
            builder.append(ResUtils.getString(this, R.string.sunday)).append(" ");
        }

        return builder.toString();
    }

}
