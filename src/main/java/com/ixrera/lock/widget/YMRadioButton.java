/*
 * Overrides only toggle, which the button's click handling calls, so a tap flips the state instead
 * of only checking; the constructors pass straight through.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button of the check-in conditions grid that a second tap unchecks again, so a condition
 * can be taken back.
 */
public class YMRadioButton extends AppCompatRadioButton {

    public YMRadioButton(Context context) {
        super(context);
    }

    public YMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YMRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A plain radio button only ever checks itself on a tap; this one flips.
     */
    @Override
    public void toggle() {
        // Going through setChecked means checked-change listeners also hear about the uncheck.
        setChecked(!isChecked());
    }
}
