/*
 * Turns an open-door history into a list of records, newest first, with date-group flags. Each
 * history entry is joined to its person by personid, and entries without a match are dropped. The
 * records are then sorted by getDateLong descending, and one pass over runs of equal getDate
 * values sets the top, upper-line and lower-line flags.
 */
package app.util2;

import com.ralbedex.entity.BindingOpenDoor;
import com.ralbedex.entity.BindingOpenDoorHistory;
import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.OpenDoorRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OpenDoorRecordUtils {

    public static List<OpenDoorRecord> buildOpenDoorRecords(BindingOpenDoorHistory history) {

        List<OpenDoorRecord> records = new ArrayList<>();
        // A null history, or a null or empty history or person list, gives an empty result.
        if (history == null || history.getHistoryList() == null || history.getHistoryList().size() <= 0
                || history.getPersonList() == null || history.getPersonList().size() <= 0) {
            return records;
        }

        for (BindingOpenDoor bindingOpenDoor : history.getHistoryList()) {
            Person person = findPersonForDoor(bindingOpenDoor, history.getPersonList());
            if (person == null) {
                continue;
            }
            records.add(new OpenDoorRecord(person, bindingOpenDoor));
        }

        Collections.sort(records, new Comparator<OpenDoorRecord>() {
            @Override
            public int compare(OpenDoorRecord a, OpenDoorRecord b) {
                // The comparator returns only the sign of the long difference, so the value is
                // never narrowed to an int.
                long offset = b.getDateLong() - a.getDateLong();
                if (offset > 0) {
                    return 1;
                }
                if (offset < 0) {
                    return -1;
                }
                return 0;
            }
        });

        OpenDoorRecord last = null;
        // Holds the index where the current date run began, so a run of a single record can be
        // detected.
        int lastTopPosition = -1;
        for (int i = 0; i < records.size(); i++) {
            OpenDoorRecord record = records.get(i);
            if (last == null) {
                record.setTop(true);
                lastTopPosition = i;
            } else {
                // Two adjacent records with the same date are linked: the earlier one gets a lower
                // line and the later one an upper line. For dates D1, D2, D2, the first D2 is top
                // with a lower line and the second has an upper line.
                if (last.getDate().equals(record.getDate())) {
                    last.setLowerLine(true);
                    record.setUpperLine(true);
                } else {
                    // When the previous record started its own run, that run held one record only,
                    // so both of its line flags are reset to false.
                    if (lastTopPosition == (i - 1)) {
                        last.setLowerLine(false);
                        last.setUpperLine(false);
                    }
                    record.setTop(true);
                    lastTopPosition = i;
                }
            }

            last = record;
        }

        return records;
    }

    /**
     * Linear scan that returns the first person whose id equals the entry's personid, or null.
     */
    public static Person findPersonForDoor(BindingOpenDoor bindingOpenDoor, List<Person> persons) {
        for (Person person : persons) {
            if (person.getPersonid() == bindingOpenDoor.getPersonid()) {
                return person;
            }
        }
        return null;
    }
}
