/*
 * Person list view contract that receives LockerPerson lists through showPersons.
 */
package app.lock.person;

import app.base.SessionView;

import com.ixrera.lock.model.entity.LockerPerson;

import java.util.List;

public interface PersonView extends SessionView{


    void showPersons(List<LockerPerson> dataList);
}
