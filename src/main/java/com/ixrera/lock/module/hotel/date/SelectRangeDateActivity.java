/*
 * Lets the user pick a check-in and check-out range on a calendar and returns it to the caller as
 * JSON under the "RangeDate" extra. initView wires the calendar listeners and click streams, then
 * initData parses the incoming range into two fields, bounds the calendar from today onward and
 * presets the selection. Range-select callbacks write each picked end into rangeDate and refresh
 * the check-in, check-out and night-count labels. isSelectedEnd records whether the last pick
 * closed a range. confirmSelection reads that flag to return either the edited range or the
 * original one.
 */
package com.ixrera.lock.module.hotel.date;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import app.util.LogUtils;
import app.util.JsonUtils;
import app.util.RxUtils;
import app.hotel.base.HotelBase;
import app.util2.AppNavigator;

import com.ralbedex.tools.StringUtil;
import com.haibin.calendarview.CalendarView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.RangeDate;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class SelectRangeDateActivity extends YMBaseActivity<YMBasePresenter> implements HotelBase,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnYearViewChangeListener {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.tvYear)
    public TextView tvYear;
    @BindView(R.id.tvMonth)
    public TextView tvMonth;
    @BindView(R.id.tvCheckInDate)
    public TextView tvCheckInDate;
    @BindView(R.id.tvCheckOutDate)
    public TextView tvCheckOutDate;
    @BindView(R.id.tvStatistical)
    public TextView tvStatistical;
    @BindView(R.id.btnReset)
    public Button btnReset;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;
    @BindView(R.id.showDataGroup)
    public Group showDataGroup;//入住日期组
    /**
     * Year the calendar is showing. It starts as the calendar's current year, follows
     * onMonthChange, and is the year scrollToCurrentYear scrolls to.
     */
    public int currentYear;//当前年份
    /**
     * Working copy updated by each range pick. It is null when the intent carried no range, and
     * then picks only update the labels.
     */
    public RangeDate rangeDate; //日期范围
    /**
     * Parsed from the same JSON as rangeDate but never written here, so confirmSelection can send
     * the range back as it arrived.
     */
    public RangeDate originalRange;//原始日期范围
    /**
     * True only after an end date is picked, until the next start pick or reset.
     */
    public boolean isSelectedEnd = false;//是否选择了末端

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_range_date;
    }

    @Override
    public YMBasePresenter createPresenter() {
        // No presenter is created; this screen works only with the calendar view and the intent.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(false);
        statusBar.statusBarColor(R.color.colorTheme);
        statusBar.init();

        actionBar.showStartTitleRes(R.string.select_date, backClickListener);
        calendarView.setOnMonthChangeListener(this);//设置月份变化监听器
        calendarView.setOnCalendarRangeSelectListener(this);//设置日期范围选择监听器
        calendarView.setOnYearViewChangeListener(this);//设置年视图变化监听器
        calendarView.setOnYearChangeListener(this);//设置年份变化监听器
        // Click streams are set up before initData, so the buttons respond even when initData
        // returns early on a null intent.
        bindClicks();
        initData();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        // Both fields are parsed from this one string. rangeDate takes the edits, and
        // originalRange is only read back in confirmSelection.
        String rangeDateStr = intent.getStringExtra("RangeDate");
        if (!StringUtil.isNullOrEmpty(rangeDateStr)) {
            rangeDate = JsonUtils.fromJson(rangeDateStr, RangeDate.class);
            originalRange = JsonUtils.fromJson(rangeDateStr, RangeDate.class);
        }
        // Runs before the labels are set. With no incoming range, nothing is preset or bounded.
        initCalendarRange();
        currentYear = calendarView.getCurYear();
        String yearValue = String.valueOf(currentYear);
        String monthValue = String.valueOf(calendarView.getCurMonth());
        // Year and month are turned into Strings first, so MessageFormat inserts the digits as
        // they are rather than as grouped numbers such as 2,024.
        tvYear.setText(MessageFormat.format("{0}{1}", yearValue, getResources().getString(R.string.year)));//设置日历第一个显示的年份
        tvMonth.setText(MessageFormat.format("{0}{1}", monthValue, getResources().getString(R.string.month)));//设置日历第一个显示的月份
    }


    public void bindClicks() {
        RxView.clicks(btnReset)
                .throttleFirst(1, TimeUnit.SECONDS)//每秒只响应第一次点击
                .as(RxUtils.bindLifecycle(this))
                .subscribe(object -> resetSelection());
        RxView.clicks(btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)//每秒只响应第一次点击
                .as(RxUtils.bindLifecycle(this))
                .subscribe(object -> confirmSelection());
        // Tapping either the year label or the month label scrolls to currentYear.
        RxView.clicks(tvYear)
                .throttleFirst(1, TimeUnit.SECONDS)//每秒只响应第一次点击
                .as(RxUtils.bindLifecycle(this))
                .subscribe(object -> scrollToCurrentYear());
        RxView.clicks(tvMonth)
                .throttleFirst(1, TimeUnit.SECONDS)//每秒只响应第一次点击
                .as(RxUtils.bindLifecycle(this))
                .subscribe(object -> scrollToCurrentYear());
    }

    /**
     * 动态设置日期允许选择范围,超出部分不可选
     */
    public void initCalendarRange() {
        Calendar calendar = Calendar.getInstance();
        // Today's year, month and day are read in the GMT+8 zone. Calendar.MONTH is zero-based,
        // hence the +1.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        final int currentYear = calendar.get(Calendar.YEAR);
        final int currentMonth = calendar.get(Calendar.MONTH) + 1;
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (null != rangeDate) {
            // Days before today fall outside the selectable range, and the upper bound is the last
            // day of 2300.
            calendarView.setRange(currentYear, currentMonth, currentDay, 2300, 12, 31);
            // Range length limits are passed as 2 and -1. The night count below is the range size
            // minus one.
            calendarView.setSelectRange(2, -1);
            calendarView.setSelectStartCalendar(rangeDate.getStartYear(), rangeDate.getStartMonth(), rangeDate.getStartDay());//控件加载完毕时默认选中日期
            calendarView.setSelectEndCalendar(rangeDate.getEndYear(), rangeDate.getEndMonth(), rangeDate.getEndDay());//控件加载完毕时默认选中日期
        }
    }

    @Override
    public void onYearChange(int year) {
        String yearValue = String.valueOf(year);
        tvYear.setText(MessageFormat.format("{0}{1}", yearValue, getResources().getString(R.string.year)));//设置日历第一个显示的年份
    }

    @Override
    public void onYearViewChange(boolean isVisible) {
        if (isVisible) {
            showDataGroup.setVisibility(View.VISIBLE);
        } else {
            showDataGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeping currentYear in step with the shown month makes scrollToCurrentYear return to the
        // year being browsed, not to today's year.
        currentYear = year;
        String yearValue = String.valueOf(year);
        String monthValue = String.valueOf(month);
        tvYear.setText(MessageFormat.format("{0}{1}", yearValue, getResources().getString(R.string.year)));
        tvMonth.setText(MessageFormat.format("{0}{1}", monthValue, getResources().getString(R.string.month)));
    }

    /**
     * Taps outside the allowed dates or range limits are ignored; no label or field changes.
     */
    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isEnd) {

    }

    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * 用户选择完日期后将临时的日期范围信息赋值给公共变量,方便提交
     */
    @Override
    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
        // isEnd true means this pick closes the range. False means a new start was picked, and the
        // labels are reset for a fresh range.
        if (isEnd) {
            LogUtils.log("isSelectedEnd" + isSelectedEnd);
            isSelectedEnd = true;
            LogUtils.log("isSelectedEnd" + isSelectedEnd);
            String endYear = String.valueOf(calendar.getYear());
            String endMonth = String.valueOf(calendar.getMonth());
            String endDay = String.valueOf(calendar.getDay());
            String checkOutDate = MessageFormat.format("{0}-{1}-{2}", endYear, endMonth, endDay);
            String checkOutDateStr = MessageFormat.format("{0}{1}", getResources().getString(R.string.check_out_date), checkOutDate);
            tvCheckOutDate.setText(checkOutDateStr);//退房日期
            if (null != rangeDate) {
                rangeDate.setEndYear(calendar.getYear());
                rangeDate.setEndMonth(calendar.getMonth());
                rangeDate.setEndDay(calendar.getDay());
                // The selected range counts both ends, so nights are size minus one. A start and
                // end four days apart give five days and a total of 4.
                int total = calendarView.getSelectCalendarRange().size() - 1;
                rangeDate.setTotal(total);
                // The weekday is looked up from the same year-month-day string shown in the label.
                String week = AppNavigator.getWeekDay(this, MessageFormat.format("{0}-{1}-{2}", endYear, endMonth, endDay));
                rangeDate.setEndWeek(week);
            }
            String total = String.valueOf(calendarView.getSelectCalendarRange().size() - 1);// 减1得到日期间隔天数
            String checkInStr = MessageFormat.format("{0}{1}{2}",
                    getResources().getString(R.string.total_check_in_date),
                    total, getResources().getString(R.string.night));
            tvStatistical.setText(checkInStr);//入住共计
        } else {
            LogUtils.log("isSelectedEnd" + isSelectedEnd);
            // Picking a start clears isSelectedEnd. Confirming now returns originalRange, even
            // though rangeDate's start fields were just changed.
            isSelectedEnd = false;
            LogUtils.log("isSelectedEnd" + isSelectedEnd);
            String startYear = String.valueOf(calendar.getYear());
            String startMonth = String.valueOf(calendar.getMonth());
            String startDay = String.valueOf(calendar.getDay());
            String checkInDate = MessageFormat.format("{0}-{1}-{2}", startYear, startMonth, startDay);
            String checkInDateStr = MessageFormat.format("{0}{1}", getResources().getString(R.string.check_in_date), checkInDate);
            tvCheckInDate.setText(checkInDateStr);//入住日期
            if (null != rangeDate) {
                String week = AppNavigator.getWeekDay(this, MessageFormat.format("{0}-{1}-{2}", startYear, startMonth, startDay));
                rangeDate.setStartYear(calendar.getYear());
                rangeDate.setStartMonth(calendar.getMonth());
                rangeDate.setStartDay(calendar.getDay());
                rangeDate.setStartWeek(week);
            }
            // The check-out label keeps only its prefix, and the night count shows 0 until an end
            // date is picked.
            String checkOutDate = "";
            String checkOutDateStr = MessageFormat.format("{0}{1}", getResources().getString(R.string.check_out_date), checkOutDate);
            tvCheckOutDate.setText(checkOutDateStr);//退房日期
            int total = 0;
            String checkInStr = MessageFormat.format("{0}{1}{2}",
                    getResources().getString(R.string.total_check_in_date),
                    total, getResources().getString(R.string.night));
            tvStatistical.setText(checkInStr);//入住共计
        }
    }


    /**
     * 日期重置
     */
    public final void resetSelection() {
        // The calendar and the labels are cleared; rangeDate keeps its edits, but isSelectedEnd is
        // cleared so confirm falls back to originalRange.
        calendarView.clearSelectRange();//清除选择的日期范围
        isSelectedEnd = false;
        String checkInDate = getResources().getString(R.string.check_in_date);
        tvCheckInDate.setText(checkInDate);
        String checkOutDate = getResources().getString(R.string.check_out_date);
        tvCheckOutDate.setText(checkOutDate);
        // Unlike after a start pick, the night label returns to its bare prefix with no count.
        String checkInNightDate = getResources().getString(R.string.total_check_in_date);
        tvStatistical.setText(checkInNightDate);
    }

    /**
     * 定位到当前的年份
     */
    public final void scrollToCurrentYear() {
        calendarView.scrollToYear(currentYear);//滚动到当前年
    }


    /**
     * 确定日期 回调referrer
     */
    public final void confirmSelection() {
        Intent intent = new Intent();
        LogUtils.log("isSelectedEnd" + isSelectedEnd);
        // Without a completed pick the original JSON goes back, so an unfinished or reset
        // selection returns the range the caller passed in.
        if (isSelectedEnd) {
            String rangeDateJson = JsonUtils.toJson(rangeDate);
            intent.putExtra("RangeDate", rangeDateJson);
        } else {
            String originalRangeJson = JsonUtils.toJson(originalRange);
            intent.putExtra("RangeDate", originalRangeJson);
        }

        // RESULT_OK is set on both paths; only the range content differs.
        setResult(RESULT_OK, intent);
        finish();
    }
}
