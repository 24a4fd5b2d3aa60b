// Stand-in for CalendarView 3.x (com.haibin.calendarview, not served): the settings, selected
// range and listeners shared by a CalendarView and the month/week views it shows.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CalendarViewDelegate {

    // Layout attributes read by name, where the app's resources declare them.
    static final String ATTR_MONTH_VIEW = "month_view";
    static final String ATTR_CALENDAR_HEIGHT = "calendar_height";
    static final String ATTR_SELECTED_THEME_COLOR = "selected_theme_color";
    static final String ATTR_SELECTED_TEXT_COLOR = "selected_text_color";
    static final String ATTR_SELECTED_LUNAR_TEXT_COLOR = "selected_lunar_text_color";
    static final String ATTR_CURRENT_MONTH_TEXT_COLOR = "current_month_text_color";
    static final String ATTR_OTHER_MONTH_TEXT_COLOR = "other_month_text_color";
    static final String ATTR_CURRENT_MONTH_LUNAR_TEXT_COLOR = "current_month_lunar_text_color";
    static final String ATTR_OTHER_MONTH_LUNAR_TEXT_COLOR = "other_month_lunar_text_color";
    static final String ATTR_CURRENT_DAY_TEXT_COLOR = "current_day_text_color";
    static final String ATTR_CURRENT_DAY_LUNAR_TEXT_COLOR = "current_day_lunar_text_color";
    static final String ATTR_SCHEME_TEXT_COLOR = "scheme_text_color";
    static final String ATTR_SCHEME_THEME_COLOR = "scheme_theme_color";
    static final String ATTR_SCHEME_LUNAR_TEXT_COLOR = "scheme_lunar_text_color";
    static final String ATTR_DAY_TEXT_SIZE = "day_text_size";
    static final String ATTR_LUNAR_TEXT_SIZE = "lunar_text_size";
    static final String ATTR_WEEK_BACKGROUND = "week_background";
    static final String ATTR_WEEK_TEXT_COLOR = "week_text_color";

    String monthViewClass;
    int calendarItemHeight;
    int selectedThemeColor = 0xFF2196F3;
    int selectedTextColor = Color.WHITE;
    int selectedLunarTextColor = Color.WHITE;
    int currentMonthTextColor = 0xFF333333;
    int otherMonthTextColor = 0xFFE1E1E1;
    int currentMonthLunarTextColor = 0xFF979797;
    int otherMonthLunarTextColor = 0xFFE1E1E1;
    int currentDayTextColor = 0xFFFF5722;
    int currentDayLunarTextColor = 0xFFFF5722;
    int schemeTextColor = 0xFF333333;
    int schemeThemeColor = 0xFFFF9800;
    int schemeLunarTextColor = 0xFF979797;
    int dayTextSize;
    int lunarTextSize;
    int weekBackground = Color.WHITE;
    int weekTextColor = 0xFF333333;

    /**
     * The stub never reads min_year, max_year or their month and day attributes from the layout,
     * so these bounds change only when code assigns the fields; the library takes them from the
     * layout as well.
     */
    int minYear = 1900;
    int minYearMonth = 1;
    int minYearDay = 1;
    int maxYear = 2099;
    int maxYearMonth = 12;
    int maxYearDay = 31;
    /** Fewest / most days a range may hold, start and end included; -1: no limit. */
    int minSelectRange = -1;
    int maxSelectRange = -1;

    Calendar selectedStart;
    Calendar selectedEnd;

    CalendarView.OnCalendarRangeSelectListener rangeSelectListener;
    CalendarView.OnMonthChangeListener monthChangeListener;
    CalendarView.OnYearChangeListener yearChangeListener;
    CalendarView.OnYearViewChangeListener yearViewChangeListener;

    /** Called after the selection changed, so that the views redraw. */
    Runnable selectionChanged;

    CalendarViewDelegate(Context context, AttributeSet attrs) {
        calendarItemHeight = dp(context, 56);
        dayTextSize = sp(context, 16);
        lunarTextSize = sp(context, 10);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        String[] names = {ATTR_MONTH_VIEW, ATTR_CALENDAR_HEIGHT, ATTR_SELECTED_THEME_COLOR,
                ATTR_SELECTED_TEXT_COLOR, ATTR_SELECTED_LUNAR_TEXT_COLOR, ATTR_CURRENT_MONTH_TEXT_COLOR,
                ATTR_OTHER_MONTH_TEXT_COLOR, ATTR_CURRENT_MONTH_LUNAR_TEXT_COLOR, ATTR_OTHER_MONTH_LUNAR_TEXT_COLOR,
                ATTR_CURRENT_DAY_TEXT_COLOR, ATTR_CURRENT_DAY_LUNAR_TEXT_COLOR, ATTR_SCHEME_TEXT_COLOR,
                ATTR_SCHEME_THEME_COLOR, ATTR_SCHEME_LUNAR_TEXT_COLOR, ATTR_DAY_TEXT_SIZE, ATTR_LUNAR_TEXT_SIZE,
                ATTR_WEEK_BACKGROUND, ATTR_WEEK_TEXT_COLOR};
        final List<int[]> found = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // An attribute that the app's resources do not declare gets id 0 here and is skipped
            // silently. The library declares its own styleable attributes, so it never depends on
            // the app for this.
            int id = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (id != 0) {
                found.add(new int[]{id, i});
            }
        }
        if (found.isEmpty()) {
            return;
        }
        found.sort(new Comparator<int[]>() {
            @Override
            public int compare(int[] a, int[] b) {
                return Integer.compare(a[0], b[0]);
            }
        });
        int[] ids = new int[found.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = found.get(i)[0];
        }
        TypedArray array = context.obtainStyledAttributes(attrs, ids);
        try {
            for (int index = 0; index < ids.length; index++) {
                if (!array.hasValue(index)) {
                    continue;
                }
                String name = names[found.get(index)[1]];
                switch (name) {
                    case ATTR_MONTH_VIEW:
                        monthViewClass = array.getString(index);
                        break;
                    case ATTR_CALENDAR_HEIGHT:
                        calendarItemHeight = array.getDimensionPixelSize(index, calendarItemHeight);
                        break;
                    case ATTR_DAY_TEXT_SIZE:
                        dayTextSize = array.getDimensionPixelSize(index, dayTextSize);
                        break;
                    case ATTR_LUNAR_TEXT_SIZE:
                        lunarTextSize = array.getDimensionPixelSize(index, lunarTextSize);
                        break;
                    default:
                        applyColor(name, array.getColor(index, 0));
                        break;
                }
            }
        } finally {
            array.recycle();
        }
    }

    private void applyColor(String name, int color) {
        switch (name) {
            case ATTR_SELECTED_THEME_COLOR: selectedThemeColor = color; break;
            case ATTR_SELECTED_TEXT_COLOR: selectedTextColor = color; break;
            case ATTR_SELECTED_LUNAR_TEXT_COLOR: selectedLunarTextColor = color; break;
            case ATTR_CURRENT_MONTH_TEXT_COLOR: currentMonthTextColor = color; break;
            case ATTR_OTHER_MONTH_TEXT_COLOR: otherMonthTextColor = color; break;
            case ATTR_CURRENT_MONTH_LUNAR_TEXT_COLOR: currentMonthLunarTextColor = color; break;
            case ATTR_OTHER_MONTH_LUNAR_TEXT_COLOR: otherMonthLunarTextColor = color; break;
            case ATTR_CURRENT_DAY_TEXT_COLOR: currentDayTextColor = color; break;
            case ATTR_CURRENT_DAY_LUNAR_TEXT_COLOR: currentDayLunarTextColor = color; break;
            case ATTR_SCHEME_TEXT_COLOR: schemeTextColor = color; break;
            case ATTR_SCHEME_THEME_COLOR: schemeThemeColor = color; break;
            case ATTR_SCHEME_LUNAR_TEXT_COLOR: schemeLunarTextColor = color; break;
            case ATTR_WEEK_BACKGROUND: weekBackground = color; break;
            case ATTR_WEEK_TEXT_COLOR: weekTextColor = color; break;
            default: break;
        }
    }

    static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    static int sp(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    Calendar minCalendar() {
        return new Calendar(minYear, minYearMonth, minYearDay);
    }

    Calendar maxCalendar() {
        return new Calendar(maxYear, maxYearMonth, maxYearDay);
    }

    /** Number of months from the first to the last month of the range. */
    int monthCount() {
        return (maxYear - minYear) * 12 + maxYearMonth - minYearMonth + 1;
    }

    int monthPosition(int year, int month) {
        int position = (year - minYear) * 12 + month - minYearMonth;
        return Math.max(0, Math.min(monthCount() - 1, position));
    }

    int yearOfPosition(int position) {
        return minYear + (minYearMonth - 1 + position) / 12;
    }

    int monthOfPosition(int position) {
        return (minYearMonth - 1 + position) % 12 + 1;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.compareTo(minCalendar()) >= 0 && calendar.compareTo(maxCalendar()) <= 0;
    }

    boolean isSelected(Calendar calendar) {
        if (selectedStart == null) {
            return false;
        }
        if (selectedEnd == null) {
            return calendar.equals(selectedStart);
        }
        return calendar.compareTo(selectedStart) >= 0 && calendar.compareTo(selectedEnd) <= 0;
    }

    /** A tap on calendar in a month or week view. */
    void onCalendarClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(calendar);
            }
            return;
        }
        if (selectedStart == null || selectedEnd != null || calendar.compareTo(selectedStart) < 0) {
            selectedStart = calendar;
            selectedEnd = null;
            notifySelection();
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(calendar, false);
            }
            return;
        }
        int size = calendar.differ(selectedStart) + 1;
        if (minSelectRange != -1 && size < minSelectRange) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onSelectOutOfRange(calendar, true);
            }
            return;
        }
        if (maxSelectRange != -1 && size > maxSelectRange) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onSelectOutOfRange(calendar, false);
            }
            return;
        }
        selectedEnd = calendar;
        notifySelection();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(calendar, true);
        }
    }

    List<Calendar> selectedRange() {
        List<Calendar> range = new ArrayList<>();
        if (selectedStart == null || selectedEnd == null) {
            return range;
        }
        Calendar day = selectedStart;
        while (day.compareTo(selectedEnd) <= 0) {
            day.currentMonth = true;
            range.add(day);
            day = day.plusDays(1);
        }
        return range;
    }

    void notifySelection() {
        if (selectionChanged != null) {
            selectionChanged.run();
        }
    }
}
