package app.ui.lock.unlocker;

import city.widget.SuspensionDecoration;

import com.ixrera.lock.model.entity.UnlockerPerson;

/**
 * Letter headers and dividers for the unlocker person list; all drawing comes from
 * SuspensionDecoration.
 */
public class UnlockerPersonList extends SuspensionDecoration<UnlockerPerson> {

    public UnlockerPersonList(int decorationColor, int suspensionHeight, int dividerHeight) {
        super(decorationColor, suspensionHeight, dividerHeight);
    }
}
