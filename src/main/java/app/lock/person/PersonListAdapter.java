package app.lock.person;

import com.ixrera.lock.model.entity.LockerPerson;

import app.adapter.BaseListAdapter;

/**
 * 人员列表适配器
 */
public class PersonListAdapter extends BaseListAdapter<LockerPerson> {
    /**
     * Adapter for locker persons, taking layout ids for normal, empty and error states.
     */
    public PersonListAdapter(int layoutId, int emptyId, int errorId) {
        super(layoutId, emptyId, errorId);
    }
}
