/*
 * Dialog of seven weekday switches for choosing repeat days, exchanged with callers as a
 * seven-slot int array indexed from Monday (0) to Sunday (6). The constructor checks each switch
 * whose slot in the incoming array is non-zero. On confirm, submitDays builds a fresh array that
 * holds, for each checked day, the same value getDayValues gives for that day, and 0 for each
 * unchecked day, then hands it to the WeekDayListener. Because any non-zero slot counts as
 * checked, an array produced by submitDays can be passed back into the constructor to restore the
 * same selection.
 */
package app.ui.lock.notify.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.BaseDialog;

import com.ixrera.lock.widget.SwitchView;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;

public class RepeatDayDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Array slots for each day, Monday first; the constructor loop uses the same order through its
     * literal indices 0 to 6.
     */
    private static final int MONDAY = 0;
    private static final int TUESDAY = 1;
    private static final int WEDNESDAY = 2;
    private static final int THURSDAY = 3;
    private static final int FRIDAY = 4;
    private static final int SATURDAY = 5;
    private static final int SUNDAY = 6;

    /**
     * Looked up in initView and null until then; the constructor loop and submitDays both read
     * them.
     */
    public SwitchView sundaySwitch, mondaySwitch, tuesdaySwitch, wednesdaySwitch;
    public SwitchView thursdaySwitch, fridaySwitch, saturdaySwitch;
    public TextView cancelButton, confirmButton;

    /**
     * Receives the chosen days on confirm; while it is null, a confirmed selection goes nowhere.
     */
    public WeekDayListener listener;

    public RepeatDayDialog(Context context, int[] dayValues) {
        super(context);

        Window window = getWindow();
        if (window != null) {
            // The window is sized to 90% of the AutoSize screen width, truncated to an int; for
            // example, 1080 px gives 972.
            int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (screenWidth * 0.9f);
            window.setAttributes(params);
        }

        // Any non-zero slot checks its day's switch, and a zero slot leaves that switch as it is.
        // Slots past index 6 are ignored, and a shorter array only touches the days it covers. For
        // example, {1,0,3,0,0,20,0} checks Monday, Wednesday and Saturday. A null array throws
        // NullPointerException.
        for (int i = 0; i < dayValues.length; i++) {
            if (i == 0 && dayValues[i] != 0) {
                mondaySwitch.getSwitchView().setChecked(true);
                continue;
            }
            if (i == 1 && dayValues[i] != 0) {
                tuesdaySwitch.getSwitchView().setChecked(true);
                continue;
            }
            if (i == 2 && dayValues[i] != 0) {
                wednesdaySwitch.getSwitchView().setChecked(true);
                continue;
            }
            if (i == 3 && dayValues[i] != 0) {
                thursdaySwitch.getSwitchView().setChecked(true);
                continue;
            }
            if (i == 4 && dayValues[i] != 0) {
                fridaySwitch.getSwitchView().setChecked(true);
                continue;
            }
            if (i == 5 && dayValues[i] != 0) {
                saturdaySwitch.getSwitchView().setChecked(true);
                continue;
            }
            if (i == 6 && dayValues[i] != 0) {
                sundaySwitch.getSwitchView().setChecked(true);
            }
        }
    }

    /**
     * Value stored for each weekday when it is selected, Monday first.
     */
    public static int[] getDayValues() {
        // A new array is built on every call; its values equal the ones submitDays writes for
        // checked days, since 0x14 is 20 and 0x28 is 40.
        int[] dayValues = new int[7];
        dayValues[MONDAY] = 1;
        dayValues[TUESDAY] = 2;
        dayValues[WEDNESDAY] = 3;
        dayValues[THURSDAY] = 4;
        dayValues[FRIDAY] = 5;
        dayValues[SATURDAY] = 20;
        dayValues[SUNDAY] = 40;

        return dayValues;
    }

    @Override
    public void initView() {
        sundaySwitch = (SwitchView) findViewById(R.id.sunday);
        mondaySwitch = (SwitchView) findViewById(R.id.monday);
        tuesdaySwitch = (SwitchView) findViewById(R.id.tuesday);
        wednesdaySwitch = (SwitchView) findViewById(R.id.wednesday);
        thursdaySwitch = (SwitchView) findViewById(R.id.thursday);
        fridaySwitch = (SwitchView) findViewById(R.id.friday);
        saturdaySwitch = (SwitchView) findViewById(R.id.saturday);

        sundaySwitch.setTitle(R.string.sunday);
        mondaySwitch.setTitle(R.string.monday);
        tuesdaySwitch.setTitle(R.string.tuesday);
        wednesdaySwitch.setTitle(R.string.wednesday);
        thursdaySwitch.setTitle(R.string.thursday);
        fridaySwitch.setTitle(R.string.friday);
        saturdaySwitch.setTitle(R.string.saturday);

        cancelButton = (TextView) findViewById(R.id.txtCancel);
        confirmButton = (TextView) findViewById(R.id.txtConfirm);

        // Both buttons share onClick, which tells them apart by identity.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Reads every switch into a new seven-slot array and leaves unchecked days at 0. For example,
     * with only Saturday and Sunday checked, the result is {0,0,0,0,0,20,40}. The listener is
     * called only if one is set.
     */
    public final void submitDays() {
        int[] dayValues = new int[7];
        if (mondaySwitch.getSwitchView().isChecked()) {
            dayValues[MONDAY] = 0x01;
        }
        if (tuesdaySwitch.getSwitchView().isChecked()) {
            dayValues[TUESDAY] = 0x02;
        }
        if (wednesdaySwitch.getSwitchView().isChecked()) {
            dayValues[WEDNESDAY] = 0x03;
        }
        if (thursdaySwitch.getSwitchView().isChecked()) {
            dayValues[THURSDAY] = 0x04;
        }
        if (fridaySwitch.getSwitchView().isChecked()) {
            dayValues[FRIDAY] = 0x05;
        }
        if (saturdaySwitch.getSwitchView().isChecked()) {
            dayValues[SATURDAY] = 0x14;
        }
        if (sundaySwitch.getSwitchView().isChecked()) {
            dayValues[SUNDAY] = 0x28;
        }

        if (listener != null) {
            listener.onDaysChosen(dayValues);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the confirm button submits, while cancel just dismisses. Submission runs before
        // dismiss, so the listener fires while the dialog is still open.
        if (confirmButton == v) {
            submitDays();
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_repeat_day_dailog;
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnWeekDayChooseListener(WeekDayListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the confirmed selection: a seven-slot array, Monday first, with 0 for each
     * unselected day.
     */
    public interface WeekDayListener {
        void onDaysChosen(int[] days);
    }
}
