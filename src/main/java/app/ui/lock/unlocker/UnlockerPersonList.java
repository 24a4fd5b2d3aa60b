package app.ui.lock.unlocker;

import app.dialog.wheel.WheelPicker;

import com.ixrera.lock.model.entity.UnlockerPerson;

/**
 * Wheel picker for choosing an UnlockerPerson; all behaviour comes from WheelPicker.
 */
public class UnlockerPersonList extends WheelPicker<UnlockerPerson> {

    public UnlockerPersonList(int topPadding, int bottomPadding, int textSize) {
        super(topPadding, bottomPadding, textSize);
    }
}
