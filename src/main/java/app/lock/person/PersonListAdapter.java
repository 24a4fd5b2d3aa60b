package app.lock.person;

import com.ixrera.lock.model.entity.LockerPerson;

import city.widget.SuspensionDecoration;

/**
 * 人员列表适配器
 */
public class PersonListAdapter extends SuspensionDecoration<LockerPerson> {
    /**
     * Letter headers and dividers for the locker person list: header colour, header height and
     * divider height.
     */
    public PersonListAdapter(int decorationColor, int suspensionHeight, int dividerHeight) {
        super(decorationColor, suspensionHeight, dividerHeight);
    }
}
