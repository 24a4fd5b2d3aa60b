/*
 * Lets the user pick a time of day with two number pickers and returns it as a zero-padded "HH:mm"
 * string. The first constructor sizes the window and anchors it to the bottom. The second
 * constructor then presets the pickers and title. That preset relies on initView having already
 * bound the pickers, set their ranges and tinted their dividers. Confirm formats the picked values
 * for the listener; either button then dismisses.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.base.BaseDialog;
import app.util.ResUtils;

import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;

import java.lang.reflect.Field;
import java.util.Locale;

public class TimePickerDialog extends BaseDialog implements View.OnClickListener {

    public TextView titleText;
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public TextView cancelButton;
    public TextView confirmButton;

    public TimePickerListener listener;

    public TimePickerDialog(Context context) {
        super(context);

        Window window = getWindow();
        if (window != null) {
            int width = AutoSizeConfig.getInstance().getScreenWidth();
            int height = AutoSizeConfig.getInstance().getScreenHeight();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (width * 0.9f);
            // verticalMargin is a fraction of screen height, and this value makes the gap below
            // the dialog equal each side margin. Example at 1080x1920: width 972, side margins
            // 54px each, verticalMargin 54/1920 = 0.028125, which gives a 54px gap.
            layoutParams.verticalMargin = width * 0.05f / height;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public TimePickerDialog(Context context, String title, String time) {
        this(context);

        // Only an exact two-digit "HH:mm" form presets the pickers; "9:05" or "09:05:00" leave
        // them at their current values.
        if (time.matches("\\d{2}:\\d{2}")) {
            String[] splits = time.split(":");
            int hour = Integer.valueOf(splits[0]);
            int minute = Integer.valueOf(splits[1]);
            hourPicker.setValue(hour);
            minutePicker.setValue(minute);
        }

        // An empty title keeps the layout's default title text.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_time_dialog;
    }

    // Tints the picker's private selection divider through reflection
    public final void setDividerColor(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            // Stops at the first matching field. If no field has this name, the divider is left
            // unchanged and nothing is reported.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    int dividerColor = ResUtils.getColor(getContext(), R.color.colorTheme);
                    pf.set(picker, new ColorDrawable(dividerColor));
                } catch (IllegalAccessException e) {
                    // A failed write is only printed, so the picker keeps its default divider.
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.txtTitle);
        hourPicker = findViewById(R.id.numHour);
        minutePicker = findViewById(R.id.numMinute);
        cancelButton = findViewById(R.id.txtCancel);
        confirmButton = findViewById(R.id.txtConfirm);

        // Picker values 0 to 23 index these labels, so value 7 shows "07".
        String[] hourArr = new String[24];
        for (int i = 0; i < 24; i++) {
            hourArr[i] = String.format(Locale.getDefault(), "%02d", i);
        }
        hourPicker.setDisplayedValues(hourArr);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);

        String[] minuteArr = new String[60];
        for (int i = 0; i < 60; i++) {
            minuteArr[i] = String.format(Locale.getDefault(), "%02d", i);
        }
        minutePicker.setDisplayedValues(minuteArr);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);

        setDividerColor(hourPicker);
        setDividerColor(minutePicker);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            if (listener != null) {
                int hour = hourPicker.getValue();
                int minute = minutePicker.getValue();
                // Locale.US keeps the digits ASCII whatever the device locale, while the labels
                // use the default locale; hour 7 and minute 5 give "07:05".
                String time = String.format(Locale.US, "%02d:%02d", hour, minute);
                listener.onTimeSelected(time);
            }
        }
        dismiss();
    }

    /**
     * Unlike the setters of the other dialogs here, this returns nothing, so it cannot be chained.
     */
    public void setOnTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
    }

    public interface TimePickerListener {
        void onTimeSelected(String result);
    }
}
